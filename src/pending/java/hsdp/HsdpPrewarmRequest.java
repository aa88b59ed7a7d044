/*
 * Immutable value holding the four inputs of a prewarm request: target package, referrer, extra
 * query parameters and window token. The getters expose these fields through the PrewarmRequest
 * contract. The equals, hashCode and toString methods treat every field as part of the value, and
 * only the window token may be null.
 */
package hsdp;

import android.os.IBinder;

import app.dispatch4.HashUtils;

import com.applovin.impl.z8_2;

import java.util.Map;

public final class HsdpPrewarmRequest extends PrewarmRequest {
    public final String targetAppPackageName;
    public final String referrer;
    public final Map extraQueryParams;
    public final IBinder windowToken;

    @Override
    public final Map getExtraQueryParams() {
        return this.extraQueryParams;
    }

    @Override
    public final String getReferrer() {
        return this.referrer;
    }

    @Override
    public final String getTargetAppPackageName() {
        return this.targetAppPackageName;
    }

    @Override
    public final IBinder getWindowToken() {
        return this.windowToken;
    }

    public HsdpPrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the PrewarmRequest getters, so another implementation holding
        // the same four values also counts as equal.
        if (obj instanceof PrewarmRequest) {
            PrewarmRequest prewarmRequest = (PrewarmRequest) obj;
            // These three fields are dereferenced without null checks here, in hashCode and in
            // toString, so they must be non-null.
            if (this.targetAppPackageName.equals(prewarmRequest.getTargetAppPackageName())
                && this.referrer.equals(prewarmRequest.getReferrer())
                && this.extraQueryParams.equals(prewarmRequest.getExtraQueryParams())) {
                IBinder iBinder = this.windowToken;
                IBinder windowToken = prewarmRequest.getWindowToken();
                // Two null window tokens compare equal; otherwise the token's own equals decides.
                if (iBinder == null ? windowToken == null : iBinder.equals(windowToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the package name's hash XORed with 1000003. Each later field's hash
        // is XORed in after multiplying by 1000003. A null window token contributes 0, which
        // matches how equals treats it.
        int hashCode = (((((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003)
            ^ this.extraQueryParams.hashCode()) * 1000003;
        IBinder iBinder = this.windowToken;
        return hashCode ^ (iBinder == null ? 0 : iBinder.hashCode());
    }

    @Override
    public final String toString() {
        String extraQueryParamsText = this.extraQueryParams.toString();
        String windowTokenText = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.targetAppPackageName);
        sb.append(", referrer=");
        HashUtils.appendAll(sb, this.referrer, ", extraQueryParams=", extraQueryParamsText, ", windowToken=");
        return z8_2.i(sb, windowTokenText, '}');
    }
}
