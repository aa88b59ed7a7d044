/*
 * A two-argument composable callback that wraps captured content in one of eight container
 * composables, chosen by $r8$classId. It passes the Modifier, the content and the Composer given
 * to invoke. Ids 0 and 2 send a fixed flag constant through ComposerKt.updateFlags and pass
 * $changed as a separate argument. Ids 1, 3 to 6 and the default set the low bit of $changed and
 * use that as the flags.
 */
package app.chart3;

import app.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.graphics.Alignment;
import kotlin.Unit;
import app.progress.ProgressIndicatorHost;
import app.reader.ReaderSettingsComposeKt;
import app.runtime.ComposableContent;
import androidx.compose.ui.Modifier;
import app.utils.ComposeUtils;
import app.views.ViewContainers;

public final class ViewLambda implements Function2 {
    public final int $r8$classId;
    public final Modifier $modifier;
    public final int $changed;
    public final ComposableContent $content;

    /**
     * Always id 0. The first int is kept as $changed for ProgressIndicator.
     */
    public ViewLambda(Modifier modifier2, int i, ComposableContent content, int i2) {
        this.$r8$classId = 0;
        this.$modifier = modifier2;
        this.$changed = i;
        this.$content = content;
    }

    /**
     * Always id 2. The second int, not the first, becomes $changed.
     */
    public ViewLambda(Modifier modifier2, ComposableContent content, int i, int i2) {
        this.$r8$classId = 2;
        this.$modifier = modifier2;
        this.$content = content;
        this.$changed = i2;
    }

    /**
     * Takes the id from its second int and $changed from its first. The byte only tells this
     * constructor apart from the one above.
     */
    public ViewLambda(Modifier modifier2, ComposableContent content, int i, int i2, byte b) {
        this.$r8$classId = i2;
        this.$modifier = modifier2;
        this.$content = content;
        this.$changed = i;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                int e = ComposerKt.updateFlags(433);
                // ProgressIndicator takes the captured int first, then the flags, with the
                // Modifier last.
                ProgressIndicatorHost.ProgressIndicator(this.$changed, e, composer, this.$content, this.$modifier);
                break;
            }
            case 1: {
                // Example: a $changed of 0 gives updateFlags(1).
                int e2 = ComposerKt.updateFlags(this.$changed | 1);
                Alignment.ContentBox(this.$modifier, this.$content, composer, e2);
                break;
            }
            case 2:
                // Same argument order as id 0, with its own fixed flag constant.
                ReaderSettingsComposeKt.ContentContainer(ComposerKt.updateFlags(49), this.$changed, composer, this.$content, this.$modifier);
                break;
            case 3: {
                int e3 = ComposerKt.updateFlags(this.$changed | 1);
                CollectionsKt.SectionHeader(this.$modifier, this.$content, composer, e3);
                break;
            }
            case 4: {
                int e4 = ComposerKt.updateFlags(this.$changed | 1);
                CollectionsKt.SectionBody(this.$modifier, this.$content, composer, e4);
                break;
            }
            case 5: {
                int e5 = ComposerKt.updateFlags(this.$changed | 1);
                ViewContainers.Container(this.$modifier, this.$content, composer, e5);
                break;
            }
            case 6: {
                int e6 = ComposerKt.updateFlags(this.$changed | 1);
                ComposeUtils.PrimaryContainer(this.$modifier, this.$content, composer, e6);
                break;
            }
            // Ids 7 and above, and any negative id, land here.
            default: {
                int e7 = ComposerKt.updateFlags(this.$changed | 1);
                ComposeUtils.SecondaryContainer(this.$modifier, this.$content, composer, e7);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
