package app.ads;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
}
