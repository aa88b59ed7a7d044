package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder commands return this object so calls can be chained; the build command returns the
 * finished state. A boolean argument for a limit stores -1 when true and Integer.MAX_VALUE when
 * false.
 */
public final class ScriptBridge extends ArgumentChecks implements CommandHandler {
    public static final String keyAssignableMatcher = StringFog.decrypt("", "");
    public static final String keyAdapter = StringFog.decrypt("", "");
    public static final String keyAssignabilityChecker = StringFog.decrypt("", "");
    public static final String keyTemplate = StringFog.decrypt("", "");
    public static final String keyMaxDepth = StringFog.decrypt("", "");
    public static final String keyMaxCalls = StringFog.decrypt("", "");
    public static final String keyMaxCallsToggle = StringFog.decrypt("", "");
    public static final String keyMaxSize = StringFog.decrypt("", "");
    public static final String keyMaxLength = StringFog.decrypt("", "");
    public static final String keyMaxLengthToggle = StringFog.decrypt("", "");
    public static final String keyMaxTime = StringFog.decrypt("", "");
    public static final String keyMaxTimeToggle = StringFog.decrypt("", "");
    public static final String keyMaxCount = StringFog.decrypt("", "");
    public static final String keyMaxCountToggle = StringFog.decrypt("", "");
    public static final String keyStrict = StringFog.decrypt("", "");
    public static final String keyBuild = StringFog.decrypt("", "");
    public static final String keyMaxRepeatsToggle = StringFog.decrypt("", "");
    public static final String keyMaxRepeats = StringFog.decrypt("", "");
    public final AdLoadState state;
    public final AdStoreHolder results;

    public ScriptBridge(List placements, int count) {
        this.state = new AdLoadState();
        this.state.adRequest = new CallSiteBuilder();
        this.state.items = placements;
        this.state.count = count;
        this.results = new AdStoreHolder();
    }

    @Override
    public final Object callMethod(
            final Environment jintEnv,
            final String jintFuncName,
            final ArrayList argts,
            final AdInvocationContext vc,
            final AdRequest jintStack
    ) {
        try {
            final AdStoreHolder context = this.results;
            final AdLoadState store = this.state;
            if (jintFuncName.equals(keyMaxDepth)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxDepth = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxCalls)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxCalls = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxCallsToggle)) {
                final CallSiteBuilder builder = store.adRequest;
                final boolean booleanValue = (Boolean) checkInstance(argts, 0, Boolean.class);
                builder.options.settings.maxCalls = !booleanValue ? Integer.MAX_VALUE : -1;
                return this;
            } else if (jintFuncName.equals(keyMaxSize)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxSize = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxLength)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxLength = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxLengthToggle)) {
                final CallSiteBuilder builder = store.adRequest;
                final boolean booleanValue = (Boolean) checkInstance(argts, 0, Boolean.class);
                builder.options.settings.maxLength = !booleanValue ? Integer.MAX_VALUE : -1;
                return this;
            } else if (jintFuncName.equals(keyMaxTime)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxTime = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxTimeToggle)) {
                final CallSiteBuilder builder = store.adRequest;
                final boolean booleanValue = (Boolean) checkInstance(argts, 0, Boolean.class);
                builder.options.settings.maxTime = !booleanValue ? Integer.MAX_VALUE : -1;
                return this;
            } else if (jintFuncName.equals(keyMaxCount)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxCount = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxCountToggle)) {
                final CallSiteBuilder builder = store.adRequest;
                final boolean booleanValue = (Boolean) checkInstance(argts, 0, Boolean.class);
                builder.options.settings.maxCount = !booleanValue ? Integer.MAX_VALUE : -1;
                return this;
            } else if (jintFuncName.equals(keyMaxRepeats)) {
                final CallSiteBuilder builder = store.adRequest;
                final int intValue = (Integer) checkInstance(argts, 0, Integer.class);
                builder.options.settings.maxRepeats = intValue;
                return this;
            } else if (jintFuncName.equals(keyMaxRepeatsToggle)) {
                final CallSiteBuilder builder = store.adRequest;
                final boolean booleanValue = (Boolean) checkInstance(argts, 0, Boolean.class);
                builder.options.settings.maxRepeats = !booleanValue ? Integer.MAX_VALUE : -1;
                return this;
            } else if (jintFuncName.equals(keyStrict)) {
                final CallSiteBuilder builder = store.adRequest;
                final boolean booleanValue = (Boolean) checkInstance(argts, 0, Boolean.class);
                builder.options.settings.strict = booleanValue;
                return this;
            } else if (jintFuncName.equals(keyAssignableMatcher)) {
                final Class type = (Class) checkInstance(argts, 0, Class.class);
                context.store.matcher = new AssignableTypeMatcher(type);
                return this;
            } else if (jintFuncName.equals(keyAdapter)) {
                final Class type = (Class) checkInstance(argts, 0, Class.class);
                context.store.matcher = new Adapter(type);
                return this;
            } else if (jintFuncName.equals(keyAssignabilityChecker)) {
                final Class type = (Class) checkInstance(argts, 0, Class.class);
                context.store.matcher = new AssignabilityChecker(type);
                return this;
            } else if (jintFuncName.equals(keyTemplate)) {
                final TemplateNode template = (TemplateNode) checkInstance(argts, 0, TemplateNode.class);
                context.store.template = template;
                store.adRequest.options.settings.template = template;
                return this;
            } else if (jintFuncName.equals(keyBuild)) {
                store.callback = context.store;
                return store;
            } else {
                new com.ironsource.adqualitysdk.sdk.i.c0_2(jintEnv, jintStack,
                        StringFog.decrypt("", ""), jintFuncName)
                        .b(jintEnv.getTag());
                return null;
            }
        } catch (final Exception e) {
            final String tag = jintEnv.getTag();
            final StringBuilder builder = new StringBuilder();
            StringHelper.append("Gv3YKmTSEgo2489lc4oAASr7wytx0jcHMuDeIEWXBBA85+4gcJsLCyvmxSs2nAQWNvnPZXuXEQow\n64pi\n",
                    "X4+qRRbyZWI=\n", jintFuncName, builder);
            ErrorLogger.logError(tag, StringHelper.finish(builder, "", ""), e, null);
        }
        return null;
    }
}
