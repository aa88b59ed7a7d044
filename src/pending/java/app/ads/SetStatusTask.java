package app.ads;

import java.util.List;

public final class SetStatusTask extends BaseInteractor {
    public final AdConfig4 owner;
    public final String name;
    public final List values;

    public SetStatusTask(AdConfig4 owner, String name, List values) {
        this.owner = owner;
        this.name = name;
        this.values = values;
    }

    @Override
    public final void run() {
        AdConfig4.setStatus(this.owner, this.name, true, false, this.values);
    }
}
