/*
 * No-argument callback on a ReaderViewModel whose kind chooses the action. Kind 0 dispatches
 * IntentReopen, kind 1 seeks to 0 and then resumes playback, and any other value dispatches
 * IntentPremium.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderActionCallback implements Function0 {
    public final int $r8$classId;
    public final ReaderViewModel $viewModel;

    public ReaderActionCallback(ReaderViewModel viewModel, int type) {
        super();
        this.$r8$classId = type;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$viewModel.dispatch(IntentReopen.INSTANCE);
                break;
            case 1: {
                ReaderViewModel vm = this.$viewModel;
                // The seek to 0 runs before resumePlayback. ReaderControlsComposable uses kind 1
                // as its restart action.
                vm.seekTo(0);
                vm.resumePlayback();
                break;
            }
            default:
                this.$viewModel.dispatch(IntentPremium.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
