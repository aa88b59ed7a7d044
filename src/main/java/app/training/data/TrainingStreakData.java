/*
 * Immutable snapshot of a training streak: the current and maximum streak lengths plus whether
 * training was done today. All three fields take part in equality, hashing and the text form, so
 * two snapshots compare by value.
 */
package app.training.data;

public final class TrainingStreakData {
    public final int currentStreak;
    public final int maxStreak;
    public final boolean isTrainingCompletedToday;

    public TrainingStreakData(int currentStreak, int maxStreak, boolean isTrainingCompletedToday) {
        this.currentStreak = currentStreak;
        this.maxStreak = maxStreak;
        this.isTrainingCompletedToday = isTrainingCompletedToday;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrainingStreakData)) {
            return false;
        }
        TrainingStreakData trainingStreakData = (TrainingStreakData) obj;
        return this.currentStreak == trainingStreakData.currentStreak && this.maxStreak == trainingStreakData.maxStreak && this.isTrainingCompletedToday == trainingStreakData.isTrainingCompletedToday;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order as ((current * 31) + max) * 31 + hash(flag). For 2, 5 and
        // false this is (62 + 5) * 31 = 2077, plus Boolean.hashCode(false) of 1237, giving 3314.
        int i = Integer.hashCode(this.currentStreak) * 31;
        int combined = (i + Integer.hashCode(this.maxStreak)) * 31;
        return Boolean.hashCode(this.isTrainingCompletedToday) + combined;
    }

    @Override
    public final String toString() {
        return "TrainingStreakData(currentStreak=" + this.currentStreak + ", maxStreak=" + this.maxStreak + ", isTrainingCompletedToday=" + this.isTrainingCompletedToday + ")";
    }
}
