/*
 * Builder typed as MixinOrBuilder; the constructor wraps the given message instance.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MixinBuilder extends GeneratedMessageLite.Builder
		implements MixinOrBuilder
{
	public MixinBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}
}
