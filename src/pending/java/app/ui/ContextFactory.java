/*
 * Four-argument factory that casts its inputs to a coroutine context, an Android Context,
 * AppColors and a ViewConfig, in that order, and returns a new TextClassifierImpl built from them;
 * an argument of another type throws ClassCastException.
 */
package app.ui;

import android.content.Context;

import config.ViewConfig;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ContextFactory implements Function4 {
    @Override
    public final Object invoke(Object coroutineArg, Object contextArg, Object colorsArg, Object configArg) {
        CoroutineContext coroutineContext = (CoroutineContext) coroutineArg;
        Context context = (Context) contextArg;
        AppColors colors = (AppColors) colorsArg;
        ViewConfig config = (ViewConfig) configArg;
        return new TextClassifierImpl(coroutineContext, context, colors, config);
    }
}
