package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.ArrayList;

public final class SelectedContentGetter implements ResponseInvoker {
    public final FullscreenHost owner;

    public SelectedContentGetter(FullscreenHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        InneractiveUnitController response = (InneractiveUnitController) args.get(0);
        return response.getSelectedContentController();
    }
}
