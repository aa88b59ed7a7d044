/*
 * Its constructor creates four ObjectList instances, each over a new 16-slot array of Item,
 * TaskBase or ProbeInput, passing 0 as the second argument.
 */
package app.pool2;

import collection.ObjectList;
import node.DragState;
import node.Item;
import node.ProbeInput;

public final class PoolHolder {
    public PoolHolder(DragState dragState) {
        new ObjectList(new Item[16], 0);
        new ObjectList(new TaskBase[16], 0);
        new ObjectList(new ProbeInput[16], 0);
        new ObjectList(new TaskBase[16], 0);
    }
}
