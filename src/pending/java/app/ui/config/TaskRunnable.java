/*
 * Wraps one of two RunningWordsViewModel actions as a Runnable, selected by index: 0 starts a new
 * round through the instance method, and any other value calls the static showWord with the owner.
 */
package app.ui.config;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int index;
    public final RunningWordsViewModel owner;

    public TaskRunnable(RunningWordsViewModel owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.index) {
            case 0: {
                ArrayList wordPool = RunningWordsViewModel.wordPool;
                this.owner.startRound();
                return;
            }
            default: {
                RunningWordsViewModel.showWord(this.owner);
                return;
            }
        }
    }
}
