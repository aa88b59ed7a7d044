/*
 * Runs JavaScript inside a WebView and builds calls to a bridge object on the page. A call is
 * wrapped so that it runs only when the page defines window.omidBridge. The script goes to the
 * view's own handler when called from another thread, and runs at once otherwise.
 */
package app.visibility;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class ScriptBridge {

    public static final ScriptBridge INSTANCE = new ScriptBridge();

    /**
     * A null view or a null or empty script is ignored.
     */
    public static void evaluateScript(WebView webView, String jsExpression) {
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(jsExpression)) {
            return;
        }
        try {
            // The script runs without a result callback; if that throws IllegalStateException, the
            // same script is loaded as a javascript: URL instead.
            webView.evaluateJavascript(jsExpression, null);
        } catch (IllegalStateException unused) {
            webView.loadUrl("javascript: " + jsExpression);
        }
    }

    public final void callBridgeFunction(WebView webView, String functionName, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(128);
        sb.append("if(window.omidBridge!==undefined){omidBridge.");
        sb.append(functionName);
        sb.append("(");
        // Arguments are joined with a comma after each one, and the last comma is then cut. For
        // example, name setState with args "foregrounded" and 7 gives
        // omidBridge.setState("foregrounded",7), and no args give an empty argument list.
        if (args.length > 0) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object obj = args[i];
                if (obj == null) {
                    sb.append("null");
                } else if (obj instanceof String) {
                    String strValueOf = String.valueOf(obj);
                    // JSON objects are passed through unquoted
                    if (strValueOf.startsWith("{")) {
                        sb.append(strValueOf);
                    } else {
                        sb.append('\"');
                        sb.append(strValueOf);
                        sb.append('\"');
                    }
                } else {
                    // Non-string values are written with their toString form.
                    sb.append(obj);
                }
                sb.append(",");
                i++;
            }
            sb.setLength(sb.length() - 1);
        }
        sb.append(")}");
        String jsScript = sb.toString();
        Handler handler = webView.getHandler();
        // A view with no handler, or a call already on the handler's looper, evaluates the script
        // directly.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new androidx.recyclerview.widget.g_2(this, webView, jsScript));
        } else {
            evaluateScript(webView, jsScript);
        }
    }
}
