package app.ads;

import android.view.Choreographer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FrameCallbackHandler implements Choreographer.FrameCallback {
    public final FrameTask target;

    public FrameCallbackHandler(FrameTask task) {
        super();
        this.target = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            TaskRunner.postToBackground(this.target);
        }
        catch(Throwable e) {
            String tag = StringFog.decrypt("", "");
            AdLog.reportError(tag, tag, StringFog.decrypt("", ""), e, null, false);
        }
    }
}
