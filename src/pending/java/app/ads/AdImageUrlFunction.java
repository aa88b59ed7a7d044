/*
 * Returns the image URL of the Smaato AdResponse passed first in the argument list.
 */
package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class AdImageUrlFunction implements ResponseInvoker {
    public final AdSource owner;

    public AdImageUrlFunction(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Only index 0 is read; extra arguments and the callback are ignored.
        AdResponse response = (AdResponse) args.get(0);
        return response.getImageUrl();
    }
}
