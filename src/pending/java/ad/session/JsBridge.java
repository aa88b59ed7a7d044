/*
 * Turns a method name and arguments into a javascript: URL that calls omidBridge in a web view,
 * but only when the page defines window.omidBridge. A null web view sends nothing.
 */
package ad.session;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class JsBridge {
    public static final JsBridge INSTANCE = new JsBridge();

    public final void callJs(WebView webView, String str, Object... objArr) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            sb.append(str);
            sb.append("(");
            // A null argument becomes an empty string and non-strings are appended as text.
            // Strings starting with { are sent raw and other strings are quoted, so ("setState",
            // "backgrounded") yields omidBridge.setState("backgrounded").
            if (objArr.length > 0) {
                for (Object obj : objArr) {
                    if (obj == null) {
                        sb.append("\"\"");
                    } else if (!(obj instanceof String)) {
                        sb.append(obj);
                    } else {
                        String obj2 = obj.toString();
                        if (!obj2.startsWith("{")) {
                            sb.append('\"');
                            sb.append(obj2);
                            sb.append('\"');
                        } else {
                            sb.append(obj2);
                        }
                    }
                    sb.append(",");
                }
                // Drops the trailing comma. With no arguments the loop is skipped, giving ().
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");
            String sb2 = sb.toString();
            Handler handler = webView.getHandler();
            // Loads directly when the view has no handler or this thread already runs the
            // handler's looper; otherwise posts a LoadUrlTask to that handler.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                webView.loadUrl(sb2);
            } else {
                handler.post(new LoadUrlTask(this, webView, sb2));
            }
        }
    }
}
