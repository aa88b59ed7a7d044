package app.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbAdTypeMapper implements ResponseInvoker {
    public final AdManager adHolder;

    public DtbAdTypeMapper(AdManager ad) {
        adHolder = ad;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ad) {
        DTBAdSize ds = (DTBAdSize) args.get(0);
        this.adHolder.getClass();
        return ds.getDTBAdType();
    }
}
