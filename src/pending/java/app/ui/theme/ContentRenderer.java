/*
 * Renders content under AppTypography's AppTheme with the stored darkTheme flag, passing the flags
 * updateChangedFlags derives from 49 rather than the incoming value.
 */
package app.ui.theme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import lambdas.ContentLambda;

import runtime.ComposeContext;
import runtime.ComposeRuntime;

public final class ContentRenderer implements Function2 {
    public final boolean darkTheme;
    public final ContentLambda content;

    public ContentRenderer(boolean darkTheme, ContentLambda content, int changed) {
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();
        int flags = ComposeRuntime.updateChangedFlags(49);
        AppTypography.INSTANCE.AppTheme(darkTheme, content, composer, flags);
        return Unit.INSTANCE;
    }
}
