/*
 * Immutable MigrationResult outcome holding how many books were migrated and how many failed.
 * Equality, hashing and the text form all use both counts, so two results with equal counts
 * compare equal and hash alike.
 */
package app.reader;

public final class MigrationCompleted implements MigrationResult {
    public final int migratedBooks;
    public final int failedBooks;

    public MigrationCompleted(int migratedBooks, int failedBooks) {
        this.migratedBooks = migratedBooks;
        this.failedBooks = failedBooks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationCompleted)) {
            return false;
        }
        MigrationCompleted other = (MigrationCompleted) obj;
        return this.migratedBooks == other.migratedBooks && this.failedBooks == other.failedBooks;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the count pair (2, 1) hashes to 2*31 + 1 =
        // 63.
        return (Integer.hashCode(this.migratedBooks) * 31) + Integer.hashCode(this.failedBooks);
    }

    @Override
    public final String toString() {
        return "Completed(migratedBooks=" + this.migratedBooks + ", failedBooks=" + this.failedBooks + ")";
    }
}
