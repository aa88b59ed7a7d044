package importing;

import java.util.Collection;
import java.util.Iterator;

/**
 * Utility functions for file signatures.
 */
public abstract class FileSignatures {

    /**
     * ASCII magic prefixes that are compared byte by byte with the start of a file.
     */
    public static final byte[] pdfSignature = s10.d0_2.p("%PDF-");
    public static final byte[] mobiSignature = s10.d0_2.p("BOOKMOBI");

    /**
     * Returns false when the data is shorter than the prefix; an empty prefix always matches.
     */
    public static final boolean startsWith(byte[] $this$startsWith, byte[] prefix) {
        if ($this$startsWith.length < prefix.length) {
            return false;
        }
        Iterable indices = v00.w_2.C(prefix);
        if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
            return true;
        }
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((v00.q0_2) it).nextInt();
            if ($this$startsWith[index] != prefix[index]) {
                return false;
            }
        }
        return true;
    }

    public static final boolean matchesAt(byte[] $this$matchesAt, int offset, byte[] signature) {
        // A negative offset or a signature running past the end gives false before any indexing
        // happens.
        if (offset < 0 || signature.length + offset > $this$matchesAt.length) {
            return false;
        }
        // With an empty signature the range is empty and the method returns true.
        Iterable indices = v00.w_2.C(signature);
        if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
            return true;
        }
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((v00.q0_2) it).nextInt();
            if ($this$matchesAt[offset + index] != signature[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only the first two bytes for 60, the code of '<', with a zero byte before it in
     * big-endian or after it in little-endian; the length check needs at least 4 bytes.
     */
    public static final boolean startsWithUtf16Tag(byte[] $this$startsWithUtf16Tag, boolean bigEndian) {
        if ($this$startsWithUtf16Tag.length < 4) {
            return false;
        }
        return bigEndian ? $this$startsWithUtf16Tag[0] == 60 && $this$startsWithUtf16Tag[1] == 0 : $this$startsWithUtf16Tag[0] == 0 && $this$startsWithUtf16Tag[1] == 60;
    }

    /**
     * Unsigned 16-bit read, low byte first; bytes 0x34 0x12 give 0x1234 = 4660. Needs offset+1
     * inside the array or it throws.
     */
    public static final int readLittleEndianShort(int offset, byte[] $this$readLittleEndianShort) {
        return ($this$readLittleEndianShort[offset] & 0xFF) | (($this$readLittleEndianShort[offset + 1] & 0xFF) << 8);
    }
}
