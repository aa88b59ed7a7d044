/*
 * Presents a prepared document's text, stored in blocks, as one CharSequence. A global character
 * index is mapped to a block through header.textOffsets, that block's text is fetched with
 * textForBlock, and the block's start offset is subtracted to index into it.
 */
package app.reader;

public final class BookText implements CharSequence {
    public final PreparedCache.PreparedDocument book;

    public BookText(PreparedCache.PreparedDocument book) {
        this.book = book;
    }

    @Override
    public final char charAt(int index) {
        // Valid indexes run from 0 to length() - 1; anything else throws IllegalArgumentException.
        if (!(index >= 0 && index < this.length())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        var book = this.book;
        // Normalise the position to a block number
        var blockIndex = v00.z_2.f(book.header.textOffsets, index);
        // A negative lookup result r is turned into block -r - 2; for example -3 becomes block 1.
        if (blockIndex < 0) {
            blockIndex = -blockIndex - 2;
        }

        // Position within block
        return book.textForBlock(blockIndex).charAt(index - ((Number) book.header.textOffsets.get(blockIndex)).intValue());
    }

    @Override
    public final int length() {
        return this.book.header.textLength;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        if (!(startIndex >= 0 && startIndex <= endIndex && endIndex <= this.length())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // An empty range returns at once without reading any block.
        if (startIndex == endIndex) {
            return "";
        }

        var piece = startIndex;
        var sb = new StringBuilder(endIndex - startIndex);
        // Copy the range block by block
        while (piece < endIndex) {
            var book = this.book;
            var blockIndex = v00.z_2.f(book.header.textOffsets, piece);
            if (blockIndex < 0) {
                blockIndex = -blockIndex - 2;
            }
            var text = book.textForBlock(blockIndex);
            // Position within block
            var textPos = piece - ((Number) book.header.textOffsets.get(blockIndex)).intValue();
            // Each pass copies up to the end of the current block or of the range, whichever comes
            // first; with blocks starting at 0 and 100 and a range 90 to 110, the first pass
            // copies 10 characters from block 0 and the second 10 from block 1.
            var count = Math.min(text.length() - textPos, endIndex - piece);
            sb.append(text, textPos, textPos + count);
            piece += count;
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return subSequence(0, length()).toString();
    }
}
