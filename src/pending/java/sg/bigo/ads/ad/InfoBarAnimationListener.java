/*
 * When the info bar's show animation ends, repositions the owning activity's close button. This
 * happens only if the bar has been laid out with a positive top and the button's bottom reaches
 * below it.
 */
package sg.bigo.ads.ad;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import sg.bigo.ads.R;
import sg.bigo.ads.util.AnimationListenerBase;

public final class InfoBarAnimationListener extends AnimationListenerBase {
    public final ShowListener shower;

    public InfoBarAnimationListener(ShowListener shower) {
        super();
        this.shower = shower;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Moves the close button above the info bar when the two overlap.
        if (this.shower.countdown.owner.closeButton != null && this.shower.countdown.view.getTop() > 0 && this.shower.countdown.owner.closeButton.getBottom() > this.shower.countdown.view.getTop() && (this.shower.countdown.owner.closeButton.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.shower.countdown.owner.closeButton.getLayoutParams();
            // Clears rule 8 (ALIGN_BOTTOM) and sets rule 2 (ABOVE) against R.id.inter_ad_info.
            // These rules only apply in a RelativeLayout, hence the LayoutParams type check before
            // the cast.
            layoutParams.addRule(8, 0);
            layoutParams.addRule(2, R.id.inter_ad_info);
            this.shower.countdown.owner.closeButton.setLayoutParams(layoutParams);
        }
    }
}
