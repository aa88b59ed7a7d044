/*
 * Config provider whose base is seeded with the values from ConfigDefaults.defaults().
 */
package dramerex;

public final class DefaultConfigProvider extends config.ConfigProviderBase
{
	public DefaultConfigProvider()
	{
		super(ConfigDefaults.defaults());
	}
}
