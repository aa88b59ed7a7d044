package app.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ForwardingWebViewClient extends WebViewClient implements AdMetadata, CommandHandler {
    public static final String LOG_TAG = StringFog.decrypt("", "");

    public static final String ROUTE_A = StringFog.decrypt("", "");
    public static final String ROUTE_B = StringFog.decrypt("", "");

    public final WebViewClient primaryClient;
    public final WebViewClient delegateClient;

    public ForwardingWebViewClient(final WebViewClient primaryClient, final WebViewClient delegateClient) {
        this.primaryClient = primaryClient;
        this.delegateClient = delegateClient;
    }

    @Override
    public Object invoke(final AdConfig4 adContext,
                         final String tag,
                         final ArrayList args,
                         final AdInvocationContext context,
                         final AdRequest2 adSession) {
        try {
            if (tag.equals(ROUTE_A)) {
                return primaryClient;
            }
            if (tag.equals(ROUTE_B)) {
                return delegateClient;
            }
            new com.ironsource.adqualitysdk.sdk.i.c0_2(adContext, adSession, LOG_TAG, tag).b(adContext.getSessionId());
            return null;
        } catch (Exception e) {
            final String sessionId = adContext.getSessionId();
            final StringBuilder builder = new StringBuilder();
            LogFormatter.append("", "", tag, builder);
            ErrorLogger.logError(sessionId,
                    LogFormatter.finish(builder, "", ""),
                    e,
                    null);
        }
        return null;
    }

    public boolean overrideRequestLoading(WebView view, WebResourceRequest url, boolean overrided) {
        WebViewClient primary = primaryClient;
        try {
            if (delegateClient.shouldOverrideUrlLoading(view, url) || overrided) {
                if (primary instanceof ForwardingWebViewClient) {
                    ((ForwardingWebViewClient) primary).overrideRequestLoading(view, url, true);
                }
                return true;
            }
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primary != null) {
            try {
                return primary.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @SuppressWarnings("deprecation")
    public boolean overrideUrlLoading(WebView view, String url, boolean overrided) {
        WebViewClient primary = primaryClient;

        try {
            if (delegateClient.shouldOverrideUrlLoading(view, url) || overrided) {
                if (primary instanceof ForwardingWebViewClient) {
                    ((ForwardingWebViewClient) primary).overrideUrlLoading(view, url, true);
                }
                return true;
            }
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        // a plain WebViewClient is skipped
        if (        primary != null
                && !primary.getClass().equals(WebViewClient.class))
        {
            try {
                return primary.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            delegateClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        final String LOG_TAG = ForwardingWebViewClient.LOG_TAG;
        try { delegateClient.onFormResubmission(view, dontResend, resend); }
        catch (Throwable t) { LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), t, false); }

        try {
            final WebViewClient primary = primaryClient;
            if (primary != null) {
                primary.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        }
        catch (Error t) { LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), t, false); }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            delegateClient.onLoadResource(view, url);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            delegateClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            delegateClient.onPageFinished(view, url);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            delegateClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }

    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        final String LOG_TAG = ForwardingWebViewClient.LOG_TAG;
        try { delegateClient.onReceivedClientCertRequest(view, request); }
        catch (Throwable t) { LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), t, false); }

        try {
            final WebViewClient primary = primaryClient;
            if (primary != null) {
                primary.onReceivedClientCertRequest(view, request);
            } else {
                super.onReceivedClientCertRequest(view, request);
            }
        }
        catch (Throwable t) { LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), t, false);}
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            delegateClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            delegateClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }

    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            delegateClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            delegateClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            delegateClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            delegateClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            delegateClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            return primary.onRenderProcessGone(view, detail);
        } else {
            return true;
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            delegateClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }

    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            delegateClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }

    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            delegateClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            primary.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return overrideUrlLoading(view, url, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
        return overrideRequestLoading(view, url, false);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            delegateClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            return primary.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            delegateClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            return primary.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            delegateClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            LogFormatter.log(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        final WebViewClient primary = primaryClient;
        if (primary != null) {
            return primary.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }
}
