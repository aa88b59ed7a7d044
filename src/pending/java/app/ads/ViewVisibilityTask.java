package app.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * Refreshes visible views and dispatches updates based on adConfig and view state.
 */
public final class ViewVisibilityTask extends BaseTask {
  public final AdTask parent;
  public final Activity activity;
  public final View view;

  public ViewVisibilityTask(AdTask parent, Activity activity, View view) {
    this.parent = parent;
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final void run() {
    this.parent.visibleViews.clear();
    Class adClass = this.parent.adClass;
    AdConfig2 adConfig = this.parent.adConfig;
    boolean recursive = adConfig.fourthFlag;
    ArrayList primaryList = adConfig.primaryList;
    ArrayList tertiaryList = adConfig.tertiaryList;
    ArrayList targetList = this.parent.visibleViews;

    if (this.view != null) {
      ViewHelper.attachView(this.view, adClass, null, false, recursive, primaryList, tertiaryList, targetList);
    } else {
      ViewHelper.attachActivity(this.activity, adClass, -1, null, false, recursive, primaryList, tertiaryList, targetList);
    }

    Class clazz = this.parent.adClass;
    AdConfig2 config2 = this.parent.adConfig;
    boolean matched = ViewHelper.matchesView(this.view, clazz, null, config2.primaryList, config2.tertiaryList);
    if (matched) {
      targetList.add(this.view);
    }

    ArrayList snapshot = new ArrayList(targetList);
    if (this.parent.adConfig.seventhFlag) {
      TaskRunner.postMain(new ItemDispatchTask(this, snapshot));
    } else {
      AdTask.dispatchViews(this.parent, snapshot);
    }
  }
}
