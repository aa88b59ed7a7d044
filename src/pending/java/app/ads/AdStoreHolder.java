package app.ads;

public final class AdStoreHolder {

    public final PendingAction store;


    public AdStoreHolder() {
        this.store = new PendingAction();
    }
}
