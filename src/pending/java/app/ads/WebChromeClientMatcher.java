package app.ads;

import android.webkit.WebChromeClient;

public final class WebChromeClientMatcher implements Filter {
    public WebChromeClientMatcher() {
        super();
    }

    @Override
    public final boolean accept(EmptyMarker obj) {
        return WebChromeClient.class.equals(((FieldPathNode) obj).field.getType());
    }
}
