/*
 * Returns the downloadable URLs of a Vungle Advertisement from the com.vungle.warren model, taken
 * from the first argument.
 */
package app.ads;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class DownloadableUrlsFunction implements ResponseInvoker {
    public final NetworkLoader owner;

    public DownloadableUrlsFunction(NetworkLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Any extra arguments and the callback are not consulted.
        Advertisement advertisement = (Advertisement) args.get(0);
        return advertisement.getDownloadableUrls();
    }
}
