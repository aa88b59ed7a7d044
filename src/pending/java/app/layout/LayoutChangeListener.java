/*
 * Layout-change listener shared by two kinds of target. Kind 0 forwards every change to
 * MultiBannerControlsContainer. Any other kind treats the target as a CarouselLayoutManager and
 * posts work when the view's bounds move.
 */
package app.layout;

import android.view.View;

import app.tasks.DispatchRunnable;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;

public final class LayoutChangeListener implements View.OnLayoutChangeListener
{
    public final int kind;
    public final Object target;
    
    public LayoutChangeListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // The target is cast according to kind, so a target that does not match its kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                MultiBannerControlsContainer.b((MultiBannerControlsContainer)this.target, view, n, n2, n3, n4, n5, n6, n7, n8);
                return;
            }
            default: {
                final CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager)this.target;
                // n to n4 are the new left, top, right and bottom, and n5 to n8 are the old ones.
                // Only a real change of bounds posts the runnable; a relayout to identical bounds
                // does nothing.
                if (n != n5 || n2 != n6 || n3 != n7 || n4 != n8) {
                    // Posting defers the work to the view's message queue instead of running it
                    // inside the layout pass.
                    view.post(new DispatchRunnable(carouselLayoutManager, 4));
                }
                return;
            }
        }
    }
}
