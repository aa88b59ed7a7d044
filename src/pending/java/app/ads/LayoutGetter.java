package app.ads;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class LayoutGetter implements ResponseInvoker {

    public final FullscreenHost holder;

    public LayoutGetter(FullscreenHost holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext adInvocationContext) {
        InneractiveFullscreenAdActivity accessor = (InneractiveFullscreenAdActivity) args.get(0);
        holder.getClass();
        return accessor.getLayout();
    }

}
