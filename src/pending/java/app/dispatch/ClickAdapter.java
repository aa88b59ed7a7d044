/*
 * Routes a view click to yads.f2_2.a with the stored target when selector is 0, and to yads.f2_2.b
 * for every other selector.
 */
package app.dispatch;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    public final int selector;
    public final yads.f2_2 target;

    public ClickAdapter(yads.f2_2 target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                yads.f2_2.a(this.target, view);
                return;
            default:
                yads.f2_2.b(this.target, view);
                return;
        }
    }
}
