package app.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbSizeSettingsHandler implements ResponseInvoker {
    public final AdManager owner;

    public DtbSizeSettingsHandler(final AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals, final AdInvocationContext caller
    ) {
        final DTBAdSize apiArg = (DTBAdSize) argVals.get(0);
        owner.getClass();
        return apiArg.getPubSettings();
    }
}
