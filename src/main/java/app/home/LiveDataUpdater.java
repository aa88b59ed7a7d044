/*
 * Adapts one owner object to StateUpdater. updateState casts it to HomeViewModel and close casts
 * it to CoordinatorRouter, so each method needs an owner of its own type.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import app.exercise.nav.CoordinatorRouter;
import app.exercise.nav.StateUpdater;

public final class LiveDataUpdater implements StateUpdater {
    public final Object owner;

    public LiveDataUpdater(Object owner) {
        this.owner = owner;
    }

    @Override
    public void updateState(boolean state) {
        HomeViewModel viewModel = (HomeViewModel) owner;
        MutableLiveData<Boolean> canRate = viewModel.get_canRateApp();
        viewModel.setPremiumOffered(state);
        // Premium users always get false; otherwise the value mirrors state, e.g. state true and
        // not premium gives true.
        if (viewModel.getGetPremiumStatusUseCase().isPremium()) {
            canRate.setValue(false);
        } else {
            canRate.setValue(state);
        }
    }

    @Override
    public void close() {
        CoordinatorRouter router = (CoordinatorRouter) owner;
        router.showHome();
    }
}
