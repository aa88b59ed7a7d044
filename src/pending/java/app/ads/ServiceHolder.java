package app.ads;

public final class ServiceHolder {
    public final SessionManager service;

    public ServiceHolder(final SessionManager service) {
        this.service = service;
    }
}
