/*
 * Exposes three process-wide lists, each built by a ListSupplier with its own selector on the
 * first getter call and reused after that. The lazies use no locking. The getters cast the fields
 * to Lazy and the values to List, so a supplier returning anything else throws ClassCastException.
 */
package app.training3;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import suppliers.ListSupplier;

public abstract class LazyLists {

    public static final Object recentItemsLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListSupplier(4));

    public static final Object activeItemsLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListSupplier(5));

    public static final Object favoriteItemsLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListSupplier(6));

    public static final List getActiveItems() {
        return (List) ((Lazy) activeItemsLazy).getValue();
    }

    public static final List getRecentItems() {
        return (List) ((Lazy) recentItemsLazy).getValue();
    }

    public static final List getFavoriteItems() {
        return (List) ((Lazy) favoriteItemsLazy).getValue();
    }
}
