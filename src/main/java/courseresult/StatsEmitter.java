/*
 * Flow collector that turns incoming course result data into a loaded UI state. It sorts the
 * completed-exercise entries by index in descending order and keeps the first five. The remaining
 * entries are summed into one RestItem. It then rebuilds the data with every other field copied
 * unchanged and stores a Loaded state in the view model.
 */
package courseresult;

import app.dialog.CourseResultState;
import app.training.data.CourseItem;
import app.training.data.CourseResultData;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

public final class StatsEmitter implements FlowCollector {
    public final CourseResultViewModel viewModel;

    public StatsEmitter(CourseResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object courseData, Continuation continuation) {
        CourseResultData courseResultData = (CourseResultData) courseData;
        // sortedWith returns a sorted copy, so the incoming data's own list is not reordered.
        List itemsWithCount = CollectionsKt.sortedWith(courseResultData.getCompletedExerciseWithCount(), new courseresult.DescendingComparator());
        ArrayList countEntries = new ArrayList();
        // take yields fewer than five items when the list is shorter.
        for (Object item : CollectionsKt.take(itemsWithCount, 5)) {
            countEntries.add(item);
        }
        // Everything beyond the first five entries is folded into one remainder entry
        int sum = 0;
        for (Object element : CollectionsKt.drop(itemsWithCount, 5)) {
            sum += ((CourseItem) element).getIndex();
        }
        // A RestItem is appended even when there are five or fewer entries, and then its sum is 0.
        // For example, indices 9,8,7,6,5,3,2 keep the first five and add RestItem(5).
        countEntries.add(new CourseItem.RestItem(sum));
        CourseResultData model = new CourseResultData(
                courseResultData.getStartDate(), courseResultData.getEndDate(), courseResultData.getMostProductiveMonth(),
                courseResultData.getMostProductiveMonthProductivity(), courseResultData.getProductivityPerMonth(),
                courseResultData.getAverageMonthProductivity(), courseResultData.getCompletedExercises(), countEntries
        );
        viewModel.getState().setValue(new CourseResultState.Loaded(model, null));
        // Returns Unit directly, so collection never suspends here.
        return Unit.INSTANCE;
    }
}
