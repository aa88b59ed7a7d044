/*
 * Handles clicks on the start button of ReadingAssessmentFragment: only while the view model's
 * state is Cooldown and the user is premium does it disable the button and launch a coroutine in
 * the lifecycle scope of the given owner.
 */
package app.assessment3;

import android.view.View;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.v0_2;
import app.flow.SearchRepoHolder;
import app.modules.AppModules;
import com.google.android.material.button.MaterialButton;
import app.utils.s0_2;
import kotlin.Lazy;

public final class StartButtonClickListener implements View.OnClickListener {
    public final MaterialButton button;
    public final b0_2 lifecycleOwner;
    public final ReadingAssessmentFragment this$0;

    @Override
    public final void onClick(View v) {
        if ((this.this$0.getViewModel().state.getValue() instanceof AssessmentViewModel.UiState.Cooldown) && ((SearchRepoHolder) ((Lazy) this.this$0.premiumStatus).getValue()).repository.isPremium()) {
            // Disabling the button first stops further taps from reaching this listener until
            // something re-enables it.
            this.button.setEnabled(false);
            b0_2 owner = this.lifecycleOwner;
            s0_2.H(AppModules.lifecycleScope(owner), null, null, new v0_2(this.this$0, owner, this.button, null, 20), 3);
        }
    }

    public StartButtonClickListener(ReadingAssessmentFragment readingAssessmentFragment, MaterialButton materialButton, b0_2 owner) {
        this.this$0 = readingAssessmentFragment;
        this.button = materialButton;
        this.lifecycleOwner = owner;
    }
}
