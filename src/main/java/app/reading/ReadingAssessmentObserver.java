package app.reading;

import android.view.ViewStub;

import androidx.lifecycle.Observer;

/** Inflates the fragment's view stub once the observed value is true. */
public final class ReadingAssessmentObserver implements Observer {
    public final ReadingAssessmentResultFragment fragment;

    public ReadingAssessmentObserver(ReadingAssessmentResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxes directly, so a null emission throws instead of being ignored.
        if ((Boolean) obj) {
            ((ViewStub) this.fragment.getRequireBinding().getValue()).inflate();
        }
    }
}
