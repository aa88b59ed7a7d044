/*
 * Returns the Pangle resource id R.id.tt_insert_ad_img as a boxed Integer, ignoring the arguments
 * and the callback.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.R;

import java.util.ArrayList;

public final class InsertAdImgIdFunction implements ResponseInvoker {
    public final PangleBannerBridge owner;

    public InsertAdImgIdFunction(PangleBannerBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        return R.id.tt_insert_ad_img;
    }
}
