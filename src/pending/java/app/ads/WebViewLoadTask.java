package app.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewLoadTask extends BaseTask {
	public final WebViewHolder owner;
	public final String url;

	public WebViewLoadTask(WebViewHolder host, String target) {
		this.owner = host;
		this.url = target;
	}

	@Override
	public final void run() {
		WebView wv = this.owner.webView;
		if(wv != null) {
			if(wv.getHandler() != null || wv.getRootView() != null) {
				StringBuilder builder = new StringBuilder();
				LogFormatter.appendDecrypted("", "", this.url, builder);
				wv.loadUrl(builder.append(StringFog.decrypt("", "")).toString());
			}
		}
	}
}
