/*
 * Records one selectable range over a text layout, with an id, an index, start and end offsets and
 * a previous offset. anchorAt turns an offset into a Selection.SelectionResolution by resolving it
 * against the layout and pairing the result with the offset and this id. toString prints each end
 * of the range beside its resolved value.
 */
package app.ui;

import com.applovin.impl.z8_2;

import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutResult;

public final class SelectionInfo {
    public final long id;
    public final int index;
    public final int start;
    public final int end;
    public final int prevOffset;
    public final TextLayoutResult layout;

    public SelectionInfo(long id, int index, int start, int end, int prevOffset, TextLayoutResult layout) {
        this.id = id;
        this.index = index;
        this.start = start;
        this.end = end;
        this.prevOffset = prevOffset;
        this.layout = layout;
    }

    public final Selection.SelectionResolution anchorAt(int offset) {
        return new Selection.SelectionResolution(ParagraphIntrinsics.resolveSelectionAt(layout, offset), offset, id);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionInfo(id=").append(id).append(", range=(");
        int start = this.start;
        StringBuilder builder1 = builder.append(start).append('-');
        TextLayoutResult layout = this.layout;
        // For start 3 and end 7 the text reads range=(3-r,7-s, where r and s are what
        // resolveSelectionAt returns for those offsets.
        StringBuilder builder2 = builder1.append(ParagraphIntrinsics.resolveSelectionAt(layout, start)).append(',');
        int end = this.end;
        return z8_2.h(builder2.append(end).append('-').append(ParagraphIntrinsics.resolveSelectionAt(layout, end)).append("), prevOffset="), prevOffset, ')');
    }
}
