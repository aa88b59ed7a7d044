/*
 * Composable body that takes a text, an enabled flag, a host, a content function and a click
 * action. It records which of those arguments changed and then draws a menu item with an empty
 * modifier.
 */
package app.ui2;

import kotlin.Unit;

import filters.EmptyModifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;

import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionKeys;
import runtime.TraceKey;

public final class ContentLambda implements Function7 {
    @Override
    public final Object invoke(Object text, Object enabled, Object host, Object content, Object onClick, Object composer, Object changed) {
        return invoke(text, (Boolean) enabled, host, content, onClick, (ComposerImpl) composer, (Integer) changed);
    }

    public final Object invoke(Object text, Boolean enabled, Object host, Object content, Object onClick, ComposerImpl composer, Integer changed) {
        String str = (String) text;
        boolean booleanValue = enabled;
        DebugRecommendationsHost debugRecommendationsHost = (DebugRecommendationsHost) host;
        Function3 composableFunction = (Function3) content;
        Function0 actionLambdaSource = (Function0) onClick;
        int intValue = changed;
        ComposeCache composeCache = ComposeCache.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        int flags;
        // Each argument owns a three-bit slot in the changed mask. When the caller left a slot at
        // zero, the composer is asked, and the slot gets its changed value (4, 32, 256 and so on)
        // or its unchanged value (2, 16, 128 and so on).
        if ((intValue & 6) == 0) {
            flags = (composer.changed(emptyModifier) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        if ((intValue & 0x30) == 0) {
            flags |= composer.changed(str) ? 32 : 16;
        }
        if ((intValue & 0x180) == 0) {
            flags |= composer.changedFlag(booleanValue) ? 256 : 128;
        }
        if ((intValue & 0xc00) == 0) {
            flags |= composer.changed(debugRecommendationsHost) ? 2048 : 1024;
        }
        if ((intValue & 0x6000) == 0) {
            flags |= composer.changedInstance(composableFunction) ? 16384 : 8192;
        }
        if ((intValue & 0x30000) == 0) {
            flags |= composer.changedInstance(actionLambdaSource) ? 131072 : 65536;
        }
        // The composer decides from the collected bits whether the body must run; when it may
        // skip, the group is skipped to its end.
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            // Reordering example: a changed modifier sets 4 in slot 0, and shifting left by 9
            // moves it to 2048, which is slot 3 of item. A changed text at 32 shifts right by 3 to
            // 4, which is slot 0.
            TraceKey traceKey = CompositionKeys.traceKey;
            // Reorder the changed bits into the parameter order of the item function
            MenuItems.item(str, booleanValue, debugRecommendationsHost, emptyModifier, composableFunction, actionLambdaSource, composer, flags >> 3 & 0x3fe | flags << 9 & 0x1c00 | 0xe000 & flags | flags & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
