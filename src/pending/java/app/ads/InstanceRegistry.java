package app.ads;

public abstract class InstanceRegistry extends JsonHolder {
    public static RemoteConfig instance;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }
}
