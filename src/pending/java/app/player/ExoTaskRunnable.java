/*
 * Runnable whose id, fixed at construction, selects which method of the given i_2 it calls: h for
 * id 0, f for any other id.
 */
package app.player;

import com.monetization.ads.exo.source.dash.i_2;

public final class ExoTaskRunnable implements Runnable {
    public final int $id;
    public final i_2 this$0;

    public ExoTaskRunnable(i_2 source, int i) {
        this.$id = i;
        this.this$0 = source;
    }

    @Override
    public final void run() {
        int i = this.$id;
        i_2 source = this.this$0;
        switch (i) {
            case 0:
                source.h();
                return;
            default:
                source.f();
                return;
        }
    }
}
