package app.ads;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PlacementTypeSpec extends AdapterBase
{
    @Override
    public final String getClassName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getTargetClass()
    {
        return PlacementType.class;
    }

    @Override
    public final String getAdapterName()
    {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter()
    {
        return new DependencyProvider(StringFog.decrypt("", ""));
    }
}
