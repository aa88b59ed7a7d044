/*
 * No-argument callback that picks one field of a TrainingCredentialsChanger by selector and
 * returns it passed through j1.t_2.s.
 */
package app.card;

import app.training.TrainingCredentialsChanger;

public final class ValueSelector implements i10.a_2 {
    public final TrainingCredentialsChanger state;
    public final int selector;

    public ValueSelector(TrainingCredentialsChanger trainingCredentialsChanger, int i) {
        this.selector = i;
        this.state = trainingCredentialsChanger;
    }

    @Override
    public final Object invoke() {
        // 0 reads title, 1 reads icon, and every other value, e.g. 2 or -1, reads iconColor.
        switch (this.selector) {
            case 0:
                return j1.t_2.s(this.state.title);
            case 1:
                return j1.t_2.s(this.state.icon);
            default:
                return j1.t_2.s(this.state.iconColor);
        }
    }
}
