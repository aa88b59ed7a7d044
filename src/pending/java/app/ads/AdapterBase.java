package app.ads;

public abstract class AdapterBase {
    public abstract String getAdapterName();

    public abstract String getVersion();

    public abstract Class getAdClass() throws ClassNotFoundException;

    public abstract AdapterBase2 createAdapter();

    public String getName() {
        return getAdapterName();
    }
}
