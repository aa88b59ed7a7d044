package app.ads;

import java.util.ArrayList;

public final class ItemDispatchTask extends BaseTask {
    public final ViewVisibilityTask owner;
    public final ArrayList items;

    public ItemDispatchTask(ViewVisibilityTask owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        AdTask.dispatchItems(this.owner.parent, this.items);
    }
}
