/*
 * Routes a view click to wu0.a with the stored target when selector is 0, and to wu0.b for every
 * other selector.
 */
package app.dispatch;

import android.view.View;

import yads.wu0;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int selector;
    public final wu0 target;

    public ClickDispatcher2(wu0 target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                wu0.a(this.target, view);
                return;
            default:
                wu0.b(this.target, view);
                return;
        }
    }
}
