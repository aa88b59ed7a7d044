/*
 * Static table of five reading modes and a lookup over it. Each entry pairs a ReadingMode with a
 * name string, a description string, an icon, two boolean flags and an optional chip made of a
 * string and three colors. The manual page entry is the only one built without a chip. findMode
 * walks the list in order and returns the first entry whose getMode() is the requested mode.
 */
package app.reader;

import com.ralvilin.alexander.ralvilin.R;
import reader.domain.model.ReadingMode;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class ReaderModes {

    /**
     * List order is the order callers see when iterating, and because findMode stops at the first
     * match, a second entry for the same mode would never be returned.
     */
    public static final List modeConfigs = kotlin.collections.CollectionsKt.listOf(new ReadingModeDescriptor[]{
            new ReadingModeDescriptor(ReadingMode.MANUAL_PAGE, R.string.reader_mode_manual, R.string.reader_mode_manual_description, ReadingModeIcon.HAND, false, false, null),
            new ReadingModeDescriptor(ReadingMode.RSVP, R.string.reader_mode_rsvp, R.string.reader_mode_rsvp_description, ReadingModeIcon.RSVP, true, false, ReadingModeChip.of(R.string.reader_mode_rsvp_chip, androidx.compose.ui.graphics.ColorKt.Color(536829020), androidx.compose.ui.graphics.ColorKt.Color(4294937226L), androidx.compose.ui.graphics.ColorKt.Color(4288557104L))),
            new ReadingModeDescriptor(ReadingMode.PHRASE_READING, R.string.reader_mode_phrase, R.string.reader_mode_phrase_description, ReadingModeIcon.LINES, true, true, ReadingModeChip.of(R.string.reader_mode_phrase_chip, androidx.compose.ui.graphics.ColorKt.Color(533316351), androidx.compose.ui.graphics.ColorKt.Color(4291412735L), androidx.compose.ui.graphics.ColorKt.Color(4283712667L))),
            new ReadingModeDescriptor(ReadingMode.GREEN_DOT, R.string.reader_mode_green_dot, R.string.reader_mode_green_dot_description, ReadingModeIcon.GREEN_DOT, true, true, ReadingModeChip.of(R.string.reader_mode_green_dot_chip, androidx.compose.ui.graphics.ColorKt.Color(527360122), androidx.compose.ui.graphics.ColorKt.Color(4285456506L), androidx.compose.ui.graphics.ColorKt.Color(4280771887L))),
            new ReadingModeDescriptor(ReadingMode.TIMED_PAGE, R.string.reader_mode_timed_page, R.string.reader_mode_timed_page_description, ReadingModeIcon.TIMER, true, false, ReadingModeChip.of(R.string.reader_mode_timed_page_chip, androidx.compose.ui.graphics.ColorKt.Color(536000604), androidx.compose.ui.graphics.ColorKt.Color(4294096988L), androidx.compose.ui.graphics.ColorKt.Color(4286599193L)))
    });

    /**
     * Compares with ==, so each lookup is a linear scan of at most five entries; for example,
     * asking for TIMED_PAGE checks all five before returning the last.
     */
    public static ReadingModeDescriptor findMode(ReadingMode mode) {
        for (Object element : modeConfigs) {
            if (((ReadingModeDescriptor) element).getMode() == mode) {
                return (ReadingModeDescriptor) element;
            }
        }
        // Reached only when no entry reports the requested mode, including a null argument unless
        // some getMode() returns null; callers get NoSuchElementException rather than a null
        // result.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
