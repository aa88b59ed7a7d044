/*
 * Holds tracking details for one view: a ViewReference to it, its class's canonical name, the
 * owner and a description.
 */
package app.visibility;

import android.view.View;

import app.ads.AdOwner;
import app.ads.ViewReference;

public class ViewTrackingInfo {

    public final ViewReference viewReference;
    public final String viewClassName;
    public final AdOwner owner;
    public final String description;

    public ViewTrackingInfo(View view, AdOwner adOwner, String str) {
        this.viewReference = new ViewReference(view);
        // The view must be non-null; getCanonicalName returns null for anonymous and local
        // classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.owner = adOwner;
        this.description = str;
    }
}
