package app.ads;

public final class WebViewDelegateHolder {
    public final SessionManager delegate;

    public WebViewDelegateHolder(SessionManager delegate) { this.delegate = delegate; }
}
