/*
 * Composable body with two modes chosen by the constructor used. With a Function0 it wraps that
 * action in OutlinedSections.OutlinedSection, whose remembered content is built from the duration;
 * with a ReaderCursor it passes the cursor and duration to CursorUtil.render. Both modes share the
 * same two fields, and the id set by each constructor tells invoke how to cast the stored object.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.graphics.OutlinedSections;
import kotlin.Unit;
import cursor.CursorUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;

/**
 * Id 0 wraps an action in an outlined section, id 1 renders a cursor; both carry a duration.
 */
public final class ReaderScaffoldComposable implements Function2 {
    public final int $r8$classId;
    /**
     * Holds a Function0 for id 0 or a ReaderCursor for id 1; the cast in invoke depends on the id
     * matching.
     */
    public final Object $viewModel;
    /**
     * Holds the duration given to either constructor.
     */
    public final long $ioDispatcher;

    public ReaderScaffoldComposable(Function0 action
            , long duration) {
        super();
        this.$r8$classId = 0;
        this.$viewModel = action;
        this.$ioDispatcher = duration;
    }

    /**
     * The flags argument is not stored.
     */
    public ReaderScaffoldComposable(ReaderCursor cursor
            , long duration
            , int flags) {
        super();
        this.$r8$classId = 1;
        this.$viewModel = cursor;
        this.$ioDispatcher = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.$r8$classId;
        long exitDurationMs = this.$ioDispatcher;
        Object target = this.$viewModel;
        switch (classId) {
            case 0: {
                Function0 action = (Function0) target;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                // Only this mode may skip: with changed = 2, (2 & 3) == 2 gives false for the
                // first argument, so the composer may skip to the group end.
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    // The content lambda is remembered under a fixed key and captures the
                    // duration.
                    OutlinedSections.OutlinedSection(action, null, false, null, null, ComposableLambdas.remember(116709310, new DurationContent(exitDurationMs), composer), composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ReaderCursor info = (ReaderCursor) target;
                Composer composer = (Composer) p1;
                // This mode never checks for skipping and always forwards the cursor with a forced
                // changed value.
                CursorUtil.render(info, exitDurationMs, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
