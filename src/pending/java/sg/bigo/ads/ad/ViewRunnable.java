/*
 * Hides the given view through ViewHelper, but only while the owning activity's ad data is still
 * valid.
 */
package sg.bigo.ads.ad;

import android.view.View;

import sg.bigo.ads.base.AdCheckUtil;

public final class ViewRunnable implements Runnable {

    public final BaseAdActivity owner;

    public final View view;

    public ViewRunnable(BaseAdActivity owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        if (!AdCheckUtil.invalid(this.owner.adData)) {
            ViewHelper.hide(this.view);
        }
    }
}
