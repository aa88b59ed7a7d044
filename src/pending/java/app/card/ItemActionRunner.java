package app.card;

import app.template.ConfigTemplate;
import kotlin.Unit;

/**
 * Captures one template so the click callback can pass it to onAction without taking any
 * arguments.
 */
public final class ItemActionRunner implements i10.a_2 {
    public final i10.c_2 onAction;
    public final ConfigTemplate item;

    public ItemActionRunner(i10.c_2 onAction, ConfigTemplate configTemplate) {
        this.onAction = onAction;
        this.item = configTemplate;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(this.item);
        return Unit.INSTANCE;
    }
}
