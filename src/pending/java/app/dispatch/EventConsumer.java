/*
 * Binds a `ki4` target and an index so that an incoming `ui4` value can be passed to `f62` along
 * with them. Selector 0 calls `f62.a` and any other value calls `f62.b`. A non-`ui4` argument
 * fails the cast.
 */
package app.dispatch;

import yads.f62;
import yads.ki4;
import yads.ue3;
import yads.ui4;

public final class EventConsumer implements ue3 {
    public final ki4 target;
    public final int index;
    public final int selector;

    public EventConsumer(ki4 target, int index, int i) {
        this.selector = i;
        this.target = target;
        this.index = index;
    }

    @Override
    public void invoke(Object o) {
        switch (selector) {
            case 0:
                f62.a(
                        this.target,
                        this.index,
                        (ui4) o
                );
                return;
            default:
                f62.b(
                        this.target,
                        this.index,
                        (ui4) o
                );
                return;
        }
    }
}
