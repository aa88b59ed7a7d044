/*
 * Three parallel arrays of rows, all sized by the constructor's length; every row stays null until
 * assigned.
 */
package ui.binding;

public class IndexedTable {
    public final String[][] names;
    public final int[][] ids;
    public final int[][] flags;

    public IndexedTable(int length) {
        this.names = new String[length][];
        this.ids = new int[length][];
        this.flags = new int[length][];
    }
}
