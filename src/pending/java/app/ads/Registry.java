package app.ads;

public final class Registry {
    public static Registry instance;
    public final FieldCollector cache = new FieldCollector();
    public final ReferenceFinder callbacks = new ReferenceFinder();

    public static synchronized Registry getInstance() {
        Registry r0;
        synchronized (Registry.class) {
            if (instance == null) {
                instance = new Registry();
            }
            r0 = instance;
        }
        return r0;
    }
}
