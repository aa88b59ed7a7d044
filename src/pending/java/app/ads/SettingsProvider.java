package app.ads;

public interface SettingsProvider {
    ResponseKey getSettings();
    String getName();
}
