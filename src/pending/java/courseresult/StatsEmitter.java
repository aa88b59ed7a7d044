package courseresult;

import app.dialog.DialogResult;
import app.training.data.CourseItem;
import app.training.data.CourseResultData;

import collections.ListOps;

import core.UnitValue;

import coroutines.ResumeHandle;

import flows.ValueCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects course results, trims the exercise counts to a top five plus a remainder, and publishes
 * success state.
 */
public final class StatsEmitter implements ValueCollector {
    public final CourseResultViewModel viewModel;

    public StatsEmitter(CourseResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object courseData, ResumeHandle continuation) {
        CourseResultData courseResultData = (CourseResultData) courseData;
        // Sorted by count descending so take(5) keeps the five largest.
        List itemsWithCount = ListOps.sortedWith(courseResultData.completedExerciseWithCount, new courseresult.DescendingComparator());
        ArrayList countEntries = new ArrayList();
        for (Object item : ListOps.take(itemsWithCount, 5)) {
            countEntries.add(item);
        }
        // Everything beyond the first five entries is folded into one remainder entry
        int sum = 0;
        // Example: counts 9,8,7,6,5,4,3 give five entries plus a RestItem of 7.
        for (Object element : ListOps.drop(itemsWithCount, 5)) {
            sum += ((CourseItem) element).index;
        }
        // Added even when nothing is dropped, so a list of five or fewer still ends with
        // RestItem(0).
        countEntries.add(new CourseItem.RestItem(sum));
        // Copies every field unchanged except the exercise count list, which is replaced.
        CourseResultData model = new CourseResultData(
                courseResultData.startDate, courseResultData.endDate, courseResultData.mostProductiveMonth,
                courseResultData.mostProductiveMonthProductivity, courseResultData.productivityPerMonth,
                courseResultData.averageMonthProductivity, courseResultData.completedExercises, countEntries
        );
        // The view model state receives the rebuilt data as a success result.
        viewModel.state.updateState(null, new DialogResult.Success(model, null));
        return UnitValue.INSTANCE;
    }
}
