package app.ads;

public final class SessionHolder {

    public final SessionManager session;

    public SessionHolder(SessionManager sessionManager) {
        this.session = sessionManager;
    }

}
