package app.reader;

import com.ralvilin.alexander.ralvilin.R;
import reader.domain.model.ReadingMode;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class ReaderModes {

    /**
     * One descriptor per reading mode. Manual paging has no chip, while every other mode carries a
     * chip with its own label and colours.
     */
    public static final List modeConfigs = v00.z_2.i(new ReadingModeDescriptor[]{
            new ReadingModeDescriptor(ReadingMode.MANUAL_PAGE, R.string.reader_mode_manual, R.string.reader_mode_manual_description, ReadingModeIcon.HAND, false, false, null, 64, null),
            new ReadingModeDescriptor(ReadingMode.RSVP, R.string.reader_mode_rsvp, R.string.reader_mode_rsvp_description, ReadingModeIcon.RSVP, true, false, new ReadingModeChip(R.string.reader_mode_rsvp_chip, e2.p0_2.c(536829020), e2.p0_2.e(4294937226L), e2.p0_2.e(4288557104L), null)),
            new ReadingModeDescriptor(ReadingMode.PHRASE_READING, R.string.reader_mode_phrase, R.string.reader_mode_phrase_description, ReadingModeIcon.LINES, true, true, new ReadingModeChip(R.string.reader_mode_phrase_chip, e2.p0_2.c(533316351), e2.p0_2.e(4291412735L), e2.p0_2.e(4283712667L), null)),
            new ReadingModeDescriptor(ReadingMode.GREEN_DOT, R.string.reader_mode_green_dot, R.string.reader_mode_green_dot_description, ReadingModeIcon.GREEN_DOT, true, true, new ReadingModeChip(R.string.reader_mode_green_dot_chip, e2.p0_2.c(527360122), e2.p0_2.e(4285456506L), e2.p0_2.e(4280771887L), null)),
            new ReadingModeDescriptor(ReadingMode.TIMED_PAGE, R.string.reader_mode_timed_page, R.string.reader_mode_timed_page_description, ReadingModeIcon.TIMER, true, false, new ReadingModeChip(R.string.reader_mode_timed_page_chip, e2.p0_2.c(536000604), e2.p0_2.e(4294096988L), e2.p0_2.e(4286599193L), null))
    });

    /**
     * Returns the first descriptor for the mode and throws NoSuchElementException if the mode is
     * not in the list, so adding a ReadingMode value needs a matching descriptor here.
     */
    public static ReadingModeDescriptor findMode(ReadingMode mode) {
        for (Object element : modeConfigs) {
            if (((ReadingModeDescriptor) element).mode == mode) {
                return (ReadingModeDescriptor) element;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
