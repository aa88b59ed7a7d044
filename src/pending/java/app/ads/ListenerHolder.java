package app.ads;

import java.util.ArrayList;

public final class ListenerHolder {
    public boolean ready;
    public boolean closed;
    public final AdStateManager listener;
    public final ArrayList pending = new ArrayList();

    public ListenerHolder(AdStateManager listener) {
        this.listener = listener;
    }
}
