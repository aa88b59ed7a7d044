/*
 * No-argument action that maps its fixed eventId to one event object and hands that object to
 * onEvent. This lets a single class serve buttons across the reader, library, training, settings
 * and chart screens. The switch is evaluated on every invoke and the return value of onEvent is
 * discarded. Ids outside 0 to 27, negatives included, all send ActionReset.
 */
package app.reader;

import app.library.LibraryRecord;
import app.settings.ActionReset;
import app.training.OnClearAllClick;
import app.training.OnCredentialsChangeClick;
import app.training.OnSaveCustomTrainingClick;
import app.evvevel.ui.AddNewConfigTemplate;
import app.evvevel.ui.ChartNextPeriod;
import app.evvevel.ui.ChartPrevPeriod;
import app.evvevel.ui.ShowInstructions;
import app.evvevel.ui.ShowSettings;
import app.evvevel.ui.ShowStatistics;

public final class NavigationEventAction implements i10.a_2 {
    public NavigationEventAction(int eventId, i10.c_2 onEvent) {
        this.eventId = eventId;
        this.onEvent = onEvent;
    }

    public final int eventId;
    public final i10.c_2 onEvent;

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 all send PageNavigation, so the receiver cannot tell them apart. Ids 3, 4
        // and 5 send the chapter, zoom and mode navigation singletons.
        switch (eventId) {
            case 0:
                onEvent.invoke(PageNavigation.INSTANCE);
                break;
            case 1:
                onEvent.invoke(PageNavigation.INSTANCE);
                break;
            case 2:
                onEvent.invoke(PageNavigation.INSTANCE);
                break;
            case 3:
                onEvent.invoke(ChapterNavigation.INSTANCE);
                break;
            case 4:
                onEvent.invoke(ZoomNavigation.INSTANCE);
                break;
            case 5:
                onEvent.invoke(ModeNavigation.INSTANCE);
                break;
            // Ids 6 to 8 send the LibraryRecord constants ALL, READING and COMPLETED. Ids 9 and 10
            // pick a sort by title or by date, and ids 11 and 12 pick the grid or list view.
            case 6:
                onEvent.invoke(LibraryRecord.ALL);
                break;
            case 7:
                onEvent.invoke(LibraryRecord.READING);
                break;
            case 8:
                onEvent.invoke(LibraryRecord.COMPLETED);
                break;
            case 9:
                onEvent.invoke(SortByTitle.INSTANCE);
                break;
            case 10:
                onEvent.invoke(SortByDate.INSTANCE);
                break;
            case 11:
                onEvent.invoke(ViewGrid.INSTANCE);
                break;
            case 12:
                onEvent.invoke(ViewList.INSTANCE);
                break;
            // Ids 13 to 18 send a boxed Integer instead of an event object: -1 for 13, 16 and 18,
            // and 1 for 14, 15 and 17. The receiver must therefore accept Integer alongside the
            // singleton types.
            case 13:
                Integer integer = -1;
                onEvent.invoke(integer);
                break;
            case 14:
                integer = 1;
                onEvent.invoke(integer);
                break;
            case 15:
                integer = 1;
                onEvent.invoke(integer);
                break;
            case 16:
                integer = -1;
                onEvent.invoke(integer);
                break;
            case 17:
                integer = 1;
                onEvent.invoke(integer);
                break;
            case 18:
                integer = -1;
                onEvent.invoke(integer);
                break;
            // Ids 19 to 21 send training click events. Ids 22 to 27 send the config-template,
            // instructions, settings, statistics and chart-period events, with 26 sending
            // ChartNextPeriod and 27 sending ChartPrevPeriod.
            case 19:
                onEvent.invoke(OnCredentialsChangeClick.INSTANCE);
                break;
            case 20:
                onEvent.invoke(OnClearAllClick.INSTANCE);
                break;
            case 21:
                onEvent.invoke(OnSaveCustomTrainingClick.INSTANCE);
                break;
            case 22:
                onEvent.invoke(AddNewConfigTemplate.instance);
                break;
            case 23:
                onEvent.invoke(ShowInstructions.instance);
                break;
            case 24:
                onEvent.invoke(ShowSettings.instance);
                break;
            case 25:
                onEvent.invoke(ShowStatistics.instance);
                break;
            case 26:
                onEvent.invoke(ChartNextPeriod.instance);
                break;
            case 27:
                onEvent.invoke(ChartPrevPeriod.instance);
                break;
            // Catches every id not listed above.
            default:
                onEvent.invoke(ActionReset.INSTANCE);
                break;
        }
        return u00.l0_2.a;
    }
}
