/*
 * Ignores its arguments and returns the SDK object that MBridgeSDKFactory supplies.
 */
package app.ads;

import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.ArrayList;

/**
 * Returns the MBridge SDK instance.
 */
public final class MBridgeSdkFunction implements ResponseInvoker {
    public MBridgeSdkFunction(ArticleOwner host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        // This is the only check made: a null host throws NullPointerException, and args may be
        // empty.
        host.getClass();
        return MBridgeSDKFactory.getMBridgeSDK();
    }

    public final ArticleOwner host;
}
