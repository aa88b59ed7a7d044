package app.ads;

public final class StateFlags {
    public boolean ready = false;
    public boolean contextValid = false;
}
