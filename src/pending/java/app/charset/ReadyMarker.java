/*
 * Three-argument composable body whose behavior is chosen by kind. Kind 0 treats the receiver as a
 * ContentScope and renders a ContentContainer whose content is a LabelContent built from text. Any
 * other kind treats the receiver as a ButtonScope and renders text directly with defaults. Both
 * paths skip their group when the composer allows it.
 */
package app.charset;

import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerKey;
import kotlin.jvm.functions.Function3;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import scopes.ButtonScope;

public final class ReadyMarker implements Function3 {

    public final int kind;

    public final String text;

    public ReadyMarker(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean defaultValue = false;
        // Only 0 selects the container path; every other value, for example 1 or 4, falls to the
        // default text branch.
        switch (kind) {
            case 0: {
                ContentScope contentScope = (ContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // When bits 2 and 4 are both clear, the receiver's change state is unknown. The
                // composer is asked, by instance if bit 8 is set and by equality otherwise, and
                // the result stores 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? ((ComposerImpl) composer).changed(contentScope) : ((ComposerImpl) composer).changedInstance(contentScope)) ? 4 : 2;
                }
                // Skipping is possible only when bits 2 and 16 are set and bit 4 is clear. For
                // example, 18 or 22 give false, while 20, where the receiver reported changed,
                // gives 16 after masking and therefore renders.
                boolean shouldRender = (intValue & 0x13) != 18 ? true : defaultValue;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRender, force)) {
                    ComposerKey key = Composables.key;
                    ContentContainer.show(contentScope, null, 0.0F, null, 0L, 0L, 0.0F, 0.0F,
                            ComposableLambdas.composableLambda(-999924215, new LabelContent(text, 4), composerImpl), composerImpl,
                            intValue & 0xe | 0x30000000);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ButtonScope buttonScope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // This branch never checks the receiver; it can skip only when bit 16 is set and
                // bit 0 is clear, so 16 skips and 17 renders.
                boolean shouldRender = (intValue & 0x11) != 16 ? true : defaultValue;
                int force = 1 & intValue;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRender, force)) {
                    ComposerKey key = Composables.key;
                    TextKt.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
