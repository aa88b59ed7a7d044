/*
 * Immutable record of four counters from a migration copy: jobs created, reused and failed, and
 * compatibility sessions copied. Equality, hashing and the text form are all derived from these
 * four ints and nothing else.
 */
package app.data;

public final class MigrationCopyReport {

    public final int createdJobs;
    public final int reusedJobs;
    public final int failedJobs;
    public final int copiedCompatibilitySessions;

    public MigrationCopyReport(int createdJobs, int reusedJobs, int failedJobs, int copiedCompatibilitySessions) {
        this.createdJobs = createdJobs;
        this.reusedJobs = reusedJobs;
        this.failedJobs = failedJobs;
        this.copiedCompatibilitySessions = copiedCompatibilitySessions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationCopyReport)) {
            return false;
        }
        MigrationCopyReport migrationCopyReport = (MigrationCopyReport) obj;
        // Two reports are equal only when all four counts match; the class is final, so the
        // instanceof check cannot admit a subclass with extra state.
        return this.createdJobs == migrationCopyReport.createdJobs && this.reusedJobs == migrationCopyReport.reusedJobs && this.failedJobs == migrationCopyReport.failedJobs && this.copiedCompatibilitySessions == migrationCopyReport.copiedCompatibilitySessions;
    }

    @Override
    public final int hashCode() {
        // Folds the counts with multiplier 31 in field order, wrapping silently on int overflow;
        // for counts 1, 2, 3, 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.createdJobs) * 31) + this.reusedJobs) * 31) + this.failedJobs) * 31) + Integer.hashCode(this.copiedCompatibilitySessions);
    }

    @Override
    public final String toString() {
        // For counts 1, 2, 3, 4 this yields "MigrationCopyReport(createdJobs=1, reusedJobs=2,
        // failedJobs=3, copiedCompatibilitySessions=4)".
        return "MigrationCopyReport(createdJobs=" + this.createdJobs + ", reusedJobs=" + this.reusedJobs + ", failedJobs=" + this.failedJobs + ", copiedCompatibilitySessions=" + this.copiedCompatibilitySessions + ")";
    }
}
