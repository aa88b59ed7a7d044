/*
 * Handles clicks for views bound by MaterialsFragmentBinding. The int given at construction picks
 * which view-model action a click triggers, so one class can serve several buttons. Every action
 * reads the binding's current viewModel at click time and does nothing if it is null. Cases 2 to 4
 * also do nothing when their callback is unset. Any selector outside 1 to 4, including 0, ignores
 * the click.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.brivarix.BrivarixViewModel;

import ui.bindings.MaterialsFragmentBinding;

import app.preferences.PreferencesStore;

public final class ClickListener implements View.OnClickListener {
    /**
     * down is the host the click acts on and down1 is the selector; both are fixed at
     * construction.
     */
    public final ClickHost down;
    public final int down1;

    public ClickListener(ClickHost clickHost, int i) {
        this.down = clickHost;
        this.down1 = i;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes every ClickHost given here is a MaterialsFragmentBinding; any other host
        // throws ClassCastException.
        MaterialsFragmentBinding fragment = (MaterialsFragmentBinding) this.down;
        switch (this.down1) {
            case 1:
                BrivarixViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Hides the loading state first, then stores is_need_materials_information as
                    // false through the view model's materials information service. That service
                    // must be a PreferencesStore, or the cast throws ClassCastException.
                    viewModel.getLoadingState().setValue(Boolean.FALSE);
                    ((PreferencesStore) viewModel.getMaterialsInformationService()).getPrefs().edit().putBoolean("is_need_materials_information", false).apply();
                    return;
                }
                return;
            case 2:
                BrivarixViewModel viewModel2 = fragment.viewModel;
                if (viewModel2 != null) {
                    Function0 rulesCallback = viewModel2.getRulesCallback();
                    if (rulesCallback != null) {
                        rulesCallback.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                BrivarixViewModel viewModel3 = fragment.viewModel;
                if (viewModel3 != null) {
                    Function0 brivarixCallback = viewModel3.getBrivarixCallback();
                    if (brivarixCallback != null) {
                        brivarixCallback.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                BrivarixViewModel viewModel4 = fragment.viewModel;
                if (viewModel4 != null) {
                    Function0 unlockCallback = viewModel4.getUnlockCallback();
                    if (unlockCallback != null) {
                        unlockCallback.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
