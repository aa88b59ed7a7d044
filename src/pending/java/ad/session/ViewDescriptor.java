package ad.session;

import android.view.View;

import adsession.ViewConfig;

import views.ViewReference;

// Holds a reference to a view, its class name, a configuration and a name.
public class ViewDescriptor {
    public final ViewReference viewWrapper;
    public final String viewClassName;
    public final ViewConfig config;
    public final String name;

    /**
     * The class name is captured now because the view reference may later be cleared; a null view
     * would throw here.
     */
    public ViewDescriptor(View view, ViewConfig config, String str) {
        this.viewWrapper = new ViewReference(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.config = config;
        this.name = str;
    }
}
