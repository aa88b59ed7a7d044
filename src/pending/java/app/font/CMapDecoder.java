/*
 * Maps character codes to glyph names and glyph ids. addCode stores each glyph name under a copy
 * of its raw byte code and also under that code's big-endian integer value. getGlyphId resolves an
 * integer code by checking codeCache first, then the CharRange list in insertion order, and falls
 * back to 0.
 */
package app.font;

import java.util.ArrayList;
import java.util.HashMap;

public final class CMapDecoder {
    public int flags;
    public int position = 0;
    public String description = null;
    public String name = null;
    public String encoding = null;
    public int codeLength = 4;
    public final ArrayList entries = new ArrayList();
    public final HashMap codeToName = new HashMap();
    public final HashMap nameToCode = new HashMap();
    public final HashMap codeCache = new HashMap();
    public final ArrayList ranges = new ArrayList();
    public int spaceCode = -1;

    /** Big-endian value of the first {@code length} bytes. */
    public static int bytesToInt(int length, byte[] bytes) {
        int value = 0;
        for (int index = 0; index < length; index++) {
            // Masking with 0xff keeps a negative byte from spreading sign bits into the result;
            // length must not exceed bytes.length or indexing throws.
            value = value << 8 | bytes[index] & 0xff;
        }
        return value;
    }

    public final void addCode(String glyphName, byte[] code) {
        // The clone keeps later writes to the caller's array from changing the stored code.
        this.nameToCode.put(glyphName, code.clone());
        int value = 0;
        int length = code.length;
        for (int index = 0; index < length; index++) {
            // Adding 256 and taking mod 256 turns a signed byte into 0–255, so bytes {0x01, 0xFF}
            // give (1 << 8) + 255 = 511.
            value = (value << 8) + (code[index] + 256) % 256;
        }
        this.codeToName.put(value, glyphName);
        if (" ".equals(glyphName)) {
            this.spaceCode = value;
        }
    }

    /** Glyph id for a code: cached value first, then the first matching range, else 0. */
    public final int getGlyphId(int code) {
        Integer cached = (Integer) this.codeCache.get(code);
        if (cached != null) {
            return cached;
        }
        ArrayList ranges = this.ranges;
        int size = ranges.size();
        int index = 0;
        while (index < size) {
            CharRange range = (CharRange) ranges.get(index);
            index++;
            // The cast keeps only the low 16 bits, so codes above 65535 wrap before the range
            // test.
            char character = (char) code;
            int glyphId;
            if (range.start <= character && character <= range.end) {
                // With start 'A' (65) and offset 10, code 67 gives 67 - 65 + 10 = 12.
                glyphId = character - range.start + range.offset;
            } else {
                glyphId = -1;
            }
            if (glyphId != -1) {
                return glyphId;
            }
        }
        // 0 is returned when no range covers the code.
        return 0;
    }

    @Override
    public final String toString() {
        // Returns null until description is assigned.
        return this.description;
    }
}
