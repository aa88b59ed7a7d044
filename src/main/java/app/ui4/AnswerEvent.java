/*
 * Immutable value pairing two int positions, answerPosition and trueAnswerPosition, with equality,
 * hashing and text all built from both fields.
 */
package app.ui4;

public final class AnswerEvent {
    public final int answerPosition;
    public final int trueAnswerPosition;

    public AnswerEvent(int i, int i2) {
        this.answerPosition = i;
        this.trueAnswerPosition = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerEvent)) {
            return false;
        }
        AnswerEvent answerEvent = (AnswerEvent) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.answerPosition != answerEvent.answerPosition) {
            return false;
        }
        return this.trueAnswerPosition == answerEvent.trueAnswerPosition;
    }

    @Override
    public final int hashCode() {
        // Computes answerPosition * 31 + trueAnswerPosition, so (2, 5) hashes to 67 while the
        // swapped pair (5, 2) hashes to 157.
        return Integer.hashCode(this.trueAnswerPosition) + Integer.hashCode(this.answerPosition) * 31;
    }

    @Override
    public final String toString() {
        return "AnswerEvent(answerPosition=" + this.answerPosition + ", trueAnswerPosition=" + this.trueAnswerPosition + ")";
    }
}
