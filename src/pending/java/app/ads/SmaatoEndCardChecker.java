package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class SmaatoEndCardChecker implements ResponseInvoker {
    public final AdSource owner;

    public SmaatoEndCardChecker(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList input, AdInvocationContext env) {
        Ad ad = (Ad) input.get(0);
        owner.getClass();
        return ad.hasEndCard();
    }
}
