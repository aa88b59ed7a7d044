/*
 * Composable body that makes a ViewContext available to the content below it. When the composer
 * does not skip, it provides painter under Locals.viewContext and renders a ContentBody built from
 * packed, clip, content and state, passed through ComposableLambdas.remember. When the composer
 * skips, it calls skipToGroupEnd and leaves the earlier output in place.
 */
package app.ui;

import composable.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import platform.Locals;
import platform.ViewContext;
import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.data.query.ComposerScope;

public final class ContentLambda implements Function2 {
    public final ViewContext painter;
    public final long packed;
    public final boolean clip;
    public final Modifier content;
    public final StandaloneSelection state;

    public ContentLambda(ViewContext painter, long packed, boolean clip, Modifier content, StandaloneSelection state) {
        this.painter = painter;
        this.packed = packed;
        this.clip = clip;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For example changed 2 gives shouldRun false and forceFlag 0, while changed 3 gives true
        // and 1.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            ComposerScope scope = Composables.scope;
            // A fixed key and a fresh ContentBody go to ComposableLambdas.remember, and its result
            // is the content run inside provide.
            ComposerKt.provide(Locals.viewContext.provides(painter), ComposableLambdas.remember(1260045569, new ContentBody(packed, clip, content, state), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
