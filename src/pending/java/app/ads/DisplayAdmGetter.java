package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class DisplayAdmGetter implements ResponseInvoker {
    public final AdcomAdHolder owner;

    public DisplayAdmGetter(AdcomAdHolder adLoader) {
        this.owner = adLoader;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        Ad.Display display = (Ad.Display) args.get(0);
        return display.getAdm();
    }
}
