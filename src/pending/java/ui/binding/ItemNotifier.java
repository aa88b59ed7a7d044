/*
 * Notifier that ignores the item, binding and id it is given.
 */
package ui.binding;

public final class ItemNotifier extends ObservableSparseList.Notifier {

    @Override
    public final void notifyItem(Object item, BindingUtils binding, int id) {
        // Nothing to notify.
    }
}
