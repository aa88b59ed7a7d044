/*
 * Wraps a WebView chrome client so that each callback is first passed to a wrapped client, and any
 * Throwable that client raises is caught and logged under one shared tag instead of reaching the
 * WebView. After the wrapped call, most callbacks also run the base WebChromeClient
 * implementation. Several boolean callbacks instead return the wrapped client's answer directly,
 * and they fall back to the base method only when the wrapped call throws. A separate command
 * entry point lets other code look up the wrapped client by name and reports its own failures
 * through ErrorLogger. The wrapped client is fixed at construction and read by every method.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/**
 * Every override is final, so subclasses cannot bypass the catch-and-log wrapping around the
 * delegate.
 */
public final class LoggingWebChromeClient extends WebChromeClient implements CommandHandler {

    /**
     * Set once by the constructor. If it is null, each delegated call throws NullPointerException,
     * which is caught and logged, and the base implementation then supplies the result.
     */
    public final WebChromeClient delegate;
    /**
     * The tag passed to every LogFormatter.logException call in this class, so all delegate
     * failures are logged under one label.
     */
    public static final String logTag = StringFog.decrypt("", "");
    /**
     * The two command names that handleCommand recognises. Any other name goes to the helper built
     * in its fallback step.
     */
    public static final String firstCommand = StringFog.decrypt("", "");
    public static final String secondCommand = StringFog.decrypt("", "");

    public LoggingWebChromeClient(WebChromeClient webChromeClient) {
        this.delegate = webChromeClient;
    }

    /**
     * Returns the delegate for one recognised command and null for the other. For any other name
     * it hands the call to a helper and returns null. Exceptions are logged with the config id
     * rather than thrown, so the caller receives null on failure as well.
     */
    @Override
    public final Object handleCommand(AdConfig environment, String path, ArrayList args, AdInvocationContext method, AdRequest scope) {
        String methodName = path;

        WebChromeClient webChromeClient = delegate;
        AdConfig adEnvironment = environment;

        try {
            // The hash comparison narrows the match cheaply, and the equals check below confirms
            // it because different strings can share a hash. A null path throws
            // NullPointerException here, which the catch turns into a log entry and a null return.
            switch (methodName.hashCode()) {
                case 1395849045:
                    if (methodName.equals(secondCommand)) {
                        return webChromeClient;
                    }
                    break;
                case 1442029578:
                    // This recognised command deliberately yields null, the same value returned
                    // for unmatched names.
                    if (methodName.equals(firstCommand)) {
                        return null;
                    }
                    break;
            }

            // Reached only when neither command matched. The helper receives the config, request,
            // tag and name, and its b method is called with the config id.
            new com.ironsource.adqualitysdk.sdk.i.c0_2(adEnvironment, scope, logTag, methodName).b(adEnvironment.getId());

        } catch (Exception e) {
            // The message is built from fixed text around the failing command name, and the
            // exception is attached so the log keeps its stack trace.
            String configId = adEnvironment.getId();
            StringBuilder builder = new StringBuilder();
            LogFormatter.appendDecrypted("",
                    "", methodName, builder);
            ErrorLogger.logError(configId, LogFormatter.buildWithDecrypted(builder, "", ""), e, null);
        }

        return null;
    }

    /**
     * The delegate's poster is fetched but discarded, so the returned bitmap always comes from the
     * base class. The delegate call runs only for its side effects and any error it logs.
     */
    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            this.delegate.getDefaultVideoPoster();
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        try {
            this.delegate.getVideoLoadingProgressView();
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            this.delegate.getVisitedHistory(callback);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        // The base call sits outside the try block, so an exception from it propagates to the
        // WebView. This holds for every void callback here except the two permission callbacks.
        super.getVisitedHistory(callback);
    }

    @Override
    public final void onCloseWindow(WebView window) {
        try {
            this.delegate.onCloseWindow(window);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onCloseWindow(window);
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
        try {
            this.delegate.onConsoleMessage(message, lineNumber, sourceId);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            return this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            this.delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onHideCustomView() {
        try {
            this.delegate.onHideCustomView();
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onHideCustomView();
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            return this.delegate.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onJsAlert(view, url, message, result);
    }

    /**
     * Unlike onJsAlert, the delegate's boolean is ignored here, and the base class's answer always
     * decides whether the dialog is handled.
     */
    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            this.delegate.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            return this.delegate.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            return this.delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final boolean onJsTimeout() {
        try {
            this.delegate.onJsTimeout();
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onJsTimeout();
    }

    /**
     * A request is handled by only one party. The early return skips the base method when the
     * delegate succeeds, and the base method runs only as a fallback after a logged delegate
     * failure.
     */
    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        try {
            this.delegate.onPermissionRequest(request);
            return;
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        // The fallback has its own guard, so a failure in the base implementation is logged rather
        // than thrown to the WebView.
        try {
            super.onPermissionRequest(request);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }
    }

    /**
     * Unlike onPermissionRequest, both the delegate and the base method run here, each in its own
     * guard. A failing delegate therefore never stops the base call, and neither call can throw
     * out of this method.
     */
    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            this.delegate.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        try {
            super.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        try {
            this.delegate.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            this.delegate.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onReceivedIcon(view, icon);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        try {
            this.delegate.onReceivedTitle(view, title);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public final void onRequestFocus(WebView view) {
        try {
            this.delegate.onRequestFocus(view);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onRequestFocus(view);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        try {
            this.delegate.onShowCustomView(view, callback);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onShowCustomView(view, callback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            return this.delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * The delegate's boolean is discarded, so the base class alone decides whether the console
     * message counts as handled.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            this.delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * This is the orientation-aware overload. It forwards the requested orientation unchanged to
     * both the delegate and the base method, in the same order as the two-argument version.
     */
    @Override
    public final void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        try {
            this.delegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            LogFormatter.logException(logTag, StringFog.decrypt("", ""), e, false);
        }

        super.onShowCustomView(view, requestedOrientation, callback);
    }
}
