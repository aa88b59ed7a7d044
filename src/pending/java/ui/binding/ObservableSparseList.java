/*
 * Keeps a list of items with per-index bit marks. Unmarked items are notified through a Notifier
 * in 64-item chunks, and marked items are removed one 64-item block at a time. Marks for indexes 0
 * to 63 are in lowBits, and highBits[k] covers indexes (k+1)*64 to (k+1)*64+63.
 */
package ui.binding;

import java.util.ArrayList;

public class ObservableSparseList implements Cloneable {
    public ArrayList items = new ArrayList();

    // bits marking removed items: the first 64 in lowBits, the rest in highBits
    public long lowBits = 0;
    public long[] highBits;
    public int highBitCount = 0;

    public final Notifier notifier;

    public ObservableSparseList(Notifier notifier) {
        this.notifier = notifier;
    }

    /**
     * Notify items from startIndex to endIndex, exclusive, skipping items marked in bits
     *
     * @param id     The binding id
     * @param start  The start index to notify from
     * @param end    The end index to notify to, exclusive
     * @param bits   Bits to be skipped (1 = skip, 0 = notify)
     */
    public final void notifyRange(BindingUtils binding, int id, int start, int end, long bits) {
        // Bit i - start of bits stands for item i. Example: with start 64 and bits 0b101, items 64
        // and 66 are skipped and item 65 is notified.
        long bit = 1;
        for (int i = start; i < end; i++) {
            if ((bits & bit) == 0) {
                Object o = items.get(i);
                notifier.notifyItem(o, binding, id);
            }
            bit <<= 1;
        }
    }

    public final void notifyChunks(BindingUtils binding, int id, int endHighBit) {
        // A value of -1 means only the lowBits chunk; otherwise lower chunks recurse first, so
        // notification runs in ascending index order. Example: endHighBit 1 covers 0-63, then
        // 64-127 from highBits[0], then 128-191 from highBits[1], each capped at the list size.
        if (endHighBit < 0) {
            notifyRange(binding, id, 0, Math.min(64, items.size()), lowBits);
        } else {
            long bits = highBits[endHighBit];
            int start = (endHighBit + 1) * 64;
            int end = Math.min(items.size(), start + 64);
            notifyChunks(binding, id, endHighBit - 1);
            notifyRange(binding, id, start, end, bits);
        }
    }

    public final void removeMarked(int startIndex, long bits) {
        // Bit 63 maps to startIndex + 63; walking downward removes higher indexes first, so a
        // removal never shifts an item still to be checked.
        long bit = 1L << 63;
        for (int i = startIndex + 63; i >= startIndex; --i) {
            if ((bits & bit) != 0) {
                items.remove(i);
            }
            bit >>>= 1;
        }
    }

    @Override
    public final Object clone() {
        synchronized(this) {
            ObservableSparseList newIt = null;

            try {
                newIt = (ObservableSparseList) super.clone();

                // super.clone copies fields shallowly, so the copy's marks are reset and its list
                // is rebuilt from unmarked items only; the notifier stays shared.
                newIt.lowBits = 0;
                newIt.highBits = null;
                newIt.highBitCount = 0;

                newIt.items = new ArrayList();
                int len = items.size();
                for (int i = 0; i < len; i++) {
                    boolean remove;
                    if (i < 64) {
                        remove = (lowBits & (1L << i)) != 0;
                    } else if (highBits != null) {
                        // Uses the same layout as highBits: index 130 reads bit 2 of highBits[1].
                        remove = (i / 64 - 1) < highBits.length &&
                                (highBits[i / 64 - 1] & (1L << (i % 64))) != 0;
                    } else {
                        remove = false;
                    }

                    if (!remove) {
                        newIt.items.add(items.get(i));
                    }
                }

            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            return newIt;
        }
    }

    public abstract static class Notifier {
        public abstract void notifyItem(Object item, BindingUtils binding, int id);
    }
}
