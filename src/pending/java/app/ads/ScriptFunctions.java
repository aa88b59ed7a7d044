package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ScriptFunctions extends ArgumentChecks {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static long readDelay(final ArrayList argVals) {
        if (argVals.size() > 1 && isInstanceOrNull(argVals, 1, Integer.class)) {
            return (Integer) checkInstance(argVals, 1, Integer.class);
        }
        if (argVals.size() > 2) {
            return (Integer) checkInstance(argVals, 2, Integer.class);
        }
        return 0;
    }

    public static BaseTask createAdHandler(
            final Environment jintEnv,
            final AdRequest jintVm,
            final ArrayList argts
    ) {
        if (ArgumentChecks.isInstanceOrNull(argts, 0, BaseTask.class)) {
            return (BaseTask) checkInstance(argts, 0, BaseTask.class);
        }
        final TemplateNode root = (TemplateNode) checkInstance(argts, 0, TemplateNode.class);
        final List usings = argts.size() > 2 ?
                getListOrEmpty(2, argts) : getListOrEmpty(1, argts);
        return new ChainedRunnable(usings, root, jintVm, jintEnv);
    }
}
