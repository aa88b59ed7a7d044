/*
 * Wraps a choice of ForecastViewModel event as a no-argument function, so UI code can pass it as a
 * click or dismiss handler. The id and view model are fixed at construction. Each invoke sends
 * exactly one singleton event and returns Unit. Ids 1 and 3 both send OnBackPressed, 2 and 4 both
 * send OnDeleteTrainingClick, and 7 and 8 both send OnCustomTrainingDelete.
 */
package app.exercise;

import melsarel.OnBackPressed;
import melsarel.OnCustomTrainingDelete;
import melsarel.OnDeleteTrainingClick;
import melsarel.OnDeleteTrainingDismissed;
import melsarel.OnEditTrainingClick;
import melsarel.OnEditTrainingDismissed;
import melsarel.OnRestartTraining;
import melsarel.OnRestartTrainingClick;
import melsarel.OnRestartTrainingDismissed;
import melsarel.StartNextExercise;

import app.ui.fragment.ForecastViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Each id sends one fixed event to the view model; several ids share an event so separate call
 * sites can keep their own id.
 */
public final class EventDispatcher implements Function0 {
    public final int id;
    public final ForecastViewModel viewModel;

    /**
     * The view model comes first and the id second, the reverse of the field order; the id is not
     * range-checked.
     */
    public EventDispatcher(ForecastViewModel forecastViewModel, int i) {
        this.id = i;
        this.viewModel = forecastViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        ForecastViewModel forecastViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                forecastViewModel.onEvent(StartNextExercise.INSTANCE);
                return unit;
            case 1:
                forecastViewModel.onEvent(OnBackPressed.INSTANCE);
                return unit;
            case 2:
                forecastViewModel.onEvent(OnDeleteTrainingClick.INSTANCE);
                return unit;
            case 3:
                forecastViewModel.onEvent(OnBackPressed.INSTANCE);
                return unit;
            case 4:
                forecastViewModel.onEvent(OnDeleteTrainingClick.INSTANCE);
                return unit;
            case 5:
                forecastViewModel.onEvent(OnEditTrainingDismissed.INSTANCE);
                return unit;
            case 6:
                forecastViewModel.onEvent(OnDeleteTrainingDismissed.INSTANCE);
                return unit;
            case 7:
                forecastViewModel.onEvent(OnCustomTrainingDelete.INSTANCE);
                return unit;
            case 8:
                forecastViewModel.onEvent(OnCustomTrainingDelete.INSTANCE);
                return unit;
            case 9:
                forecastViewModel.onEvent(OnRestartTraining.INSTANCE);
                return unit;
            // ExerciseScreenContent remembers id 10 as the start-next button's click handler, so
            // that button sends OnRestartTrainingClick.
            case 10:
                forecastViewModel.onEvent(OnRestartTrainingClick.INSTANCE);
                return unit;
            case 11:
                forecastViewModel.onEvent(OnRestartTrainingDismissed.INSTANCE);
                return unit;
            // Any id outside 0 to 11 lands here, for example 12 or -1, and sends
            // OnEditTrainingClick.
            default:
                forecastViewModel.onEvent(OnEditTrainingClick.INSTANCE);
                return unit;
        }
    }
}
