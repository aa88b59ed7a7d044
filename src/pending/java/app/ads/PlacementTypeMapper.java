package app.ads;

import com.inmobi.ads.AdContainer;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeMapper implements ResponseInvoker {
    public final AdSetHost placement;

    public PlacementTypeMapper(AdSetHost ad) {
        placement = ad;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ad) {
        String pl = (String) args.get(0);
        this.placement.getClass();
        char c = 65535;
        switch (pl.hashCode()) {
            case -1097819034:
                if (pl.equals(StringFog.decrypt("", ""))) {
                    c = 1;
                    break;
                }
                break;
            case 1554700484:
                if (pl.equals(StringFog.decrypt("", ""))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            case 1:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            default:
                return null;
        }
    }
}
