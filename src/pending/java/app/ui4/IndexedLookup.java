/*
 * Maps an index to an element of items and returns what transform gives for that element.
 */
package app.ui4;

import java.util.List;

public final class IndexedLookup implements functions.ConnectionQuery {
    public final functions.ConnectionQuery transform;
    public final List items;

    public IndexedLookup(functions.ConnectionQuery connectionQuery, List list) {
        this.transform  = connectionQuery;
        this.items      = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // An index outside items throws from List.get before transform runs.
        Object obj2 = this.items.get(intValue);
        return this.transform.invoke(obj2);
    }
}
