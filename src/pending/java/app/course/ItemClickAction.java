/*
 * Click callback that hands the item carried by a dialog source to the course fragment's view
 * model. The source is stored as LowLevelDialogSource but cast to DialogSourceItem on invoke, so
 * by then it must be that type.
 */
package app.course;

import app.dialog.DialogSourceItem;
import app.dialog.LowLevelDialogSource;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ItemClickAction implements Function0 {
    public final CourseFragment fragment;
    public final LowLevelDialogSource source;

    public ItemClickAction(CourseFragment courseFragment, LowLevelDialogSource lowLevelDialogSource) {
        this.fragment = courseFragment;
        this.source = lowLevelDialogSource;
    }

    @Override
    public final Object invoke() {
        CourseFragment.Companion companion = CourseFragment.INSTANCE;
        this.fragment.getViewModel().onItemClick(((DialogSourceItem) this.source).item);
        return Unit.INSTANCE;
    }
}
