/*
 * Returns the template settings of a Vungle AdPayload.AdUnit taken from the first argument.
 */
package app.ads;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class AdUnitTemplateSettingsFunction implements ResponseInvoker {
    public final AdapterIdentity owner;

    public AdUnitTemplateSettingsFunction(AdapterIdentity owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // An empty list throws IndexOutOfBoundsException before the cast is attempted.
        AdPayload.AdUnit unit = (AdPayload.AdUnit) args.get(0);
        return unit.getTemplateSettings();
    }
}
