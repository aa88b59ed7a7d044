/*
 * Binds one ConfigTemplate to a one-argument callback, giving a no-argument Function0;
 * ItemListComposable builds these as its per-row click handlers.
 */
package app.card;

import app.template.ConfigTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionRunner implements Function0 {
    public final Function1 onAction;
    public final ConfigTemplate item;

    public ItemActionRunner(Function1 onAction, ConfigTemplate configTemplate) {
        this.onAction = onAction;
        this.item = configTemplate;
    }

    /**
     * Each call passes the same stored item to onAction and returns Unit.INSTANCE, ignoring
     * onAction's result.
     */
    @Override
    public final Object invoke() {
        this.onAction.invoke(this.item);
        return Unit.INSTANCE;
    }
}
