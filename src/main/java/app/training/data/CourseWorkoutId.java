/*
 * Immutable key pairing a training id with a repeat count. Equality, hashing and the text form all
 * use both fields, so two instances holding the same pair can stand in for each other in
 * hash-based sets and maps.
 */
package app.training.data;

public final class CourseWorkoutId {
    public final long trainingId;
    public final int repeatCount;

    public CourseWorkoutId(long trainingId, int repeatCount) {
        this.trainingId = trainingId;
        this.repeatCount = repeatCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null, and because the class is final no
        // subclass can make equals asymmetric.
        if (!(obj instanceof CourseWorkoutId)) {
            return false;
        }
        CourseWorkoutId courseWorkoutId = (CourseWorkoutId) obj;
        return this.trainingId == courseWorkoutId.trainingId && this.repeatCount == courseWorkoutId.repeatCount;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    public final long getTrainingId() {
        return this.trainingId;
    }

    @Override
    public final int hashCode() {
        // Computes repeatCount + 31 * hash(trainingId); for trainingId 2 and repeatCount 3 this is
        // 3 + 62 = 65.
        return Integer.hashCode(this.repeatCount) + (Long.hashCode(this.trainingId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CourseWorkoutId(trainingId=").append(this.trainingId).append(", repeatCount=").append(this.repeatCount);
        builder.append(")");
        return builder.toString();
    }
}
