/*
 * Builds the Compose content of a CourseFragment in two layers, chosen by branch. Branch 0 wraps
 * the tree in AppTypography.Content and hands it a keyed composable lambda that is a branch 1
 * instance over the same fragment. Branch 1 shows the fragment's view model screen filling its
 * parent and, when the hosting activity supplies one, a debug overlay. Both branches skip their
 * body when the Composer reports unchanged inputs.
 */
package app.course;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.safonov.ralvilin.app.singleactivity.SingleActivity;

import ads3.RewardedUnlockManager;

import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerScope;
import app.data.query.Composables;
import app.data.query.EmptySlot;

import app.ui.theme.AppTypography;
import app.ui4.ComposeScreens;

import layout.ModifierBuilders;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import reflect.FunctionReference;

import lambdas.ComposableLambdas;

import kotlin.Lazy;
import kotlin.Unit;

import modifier.Layout2;

public final class FragmentContentLambda implements Function2 {
    public final int branch;
    public final CourseFragment fragment;

    public FragmentContentLambda(CourseFragment courseFragment, int branch) {
        this.branch = branch;
        this.fragment = courseFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CourseFragment courseFragment = this.fragment;
        ComposerImpl composer = (ComposerImpl) p1;
        // p2 carries the changed mask. shouldExecute is told whether its low two bits differ from
        // 2, and when it returns false skipToGroupEnd keeps the earlier output.
        int intValue = ((Number) p2).intValue();
        switch (this.branch) {
            case 0:
                CourseFragment.Companion companion = CourseFragment.INSTANCE;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposerScope composerScope = Composables.scope;
                    // The key 259562250 lets the nested branch 1 lambda be found again across
                    // recompositions, so its content keeps its slot state.
                    AppTypography.Content(false, ComposableLambdas.composableLambda(259562250, new FragmentContentLambda(courseFragment, 1), composer), composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                CourseFragment.Companion companion2 = CourseFragment.INSTANCE;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposerScope composerScope2 = Composables.scope;
                    CourseViewModel viewModel = courseFragment.getViewModel();
                    Lifecycle lifecycle = courseFragment.getViewLifecycleOwner().getLifecycle();
                    // unlockManager is held as a Lazy, so the manager is created on the first read
                    // here.
                    RewardedUnlockManager rewardedUnlockManager = (RewardedUnlockManager) ((Lazy) courseFragment.unlockManager).getValue();
                    boolean changed = composer.changed(rewardedUnlockManager);
                    Object rememberedValue = composer.rememberedValue();
                    // The t_2 callback is rebuilt only when the manager instance changes or the
                    // slot is still empty, so later recompositions reuse the same function object.
                    if (changed || rememberedValue == EmptySlot.value) {
                        rememberedValue = new androidx.room.t_2(rewardedUnlockManager);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComposeScreens.showViewModelScreen(viewModel, lifecycle, (Function1) ((FunctionReference) rememberedValue), ModifierBuilders.matchParent(Layout2.instance), composer, 3072);
                    FragmentActivity activity = courseFragment.getActivity();
                    // getActivity can return null when the fragment is not attached. In that case
                    // instanceof fails, host is null and the debug content is skipped.
                    DebugRecommendationsHost host = activity instanceof DebugRecommendationsHost ? (DebugRecommendationsHost) activity : null;
                    if (host == null) {
                        // Each path opens a group under its own key, and the shared endGroup below
                        // closes both, keeping start and end calls balanced whichever path runs.
                        composer.startReplaceableGroup(1678218659);
                    } else {
                        composer.startReplaceableGroup(331230750);
                        ((SingleActivity) host).debugContent(0, composer);
                    }
                    composer.endGroup();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
