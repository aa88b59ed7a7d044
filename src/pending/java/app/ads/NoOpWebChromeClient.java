package app.ads;

import android.webkit.WebChromeClient;

public final class NoOpWebChromeClient extends WebChromeClient {

}
