package app.ads;

import android.webkit.WebViewClient;

public final class PlainWebViewClient2 extends WebViewClient {
}
