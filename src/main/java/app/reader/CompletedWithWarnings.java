/*
 * Immutable result value holding two counts, migrated and failed books, with equality based on
 * those counts alone: equals accepts another instance with the same pair, hashCode mixes the pair
 * with the factor 31, and toString prints both fields.
 */
package app.reader;

public final class CompletedWithWarnings implements MigrationResult {
    public final int migratedBooks;
    public final int failedBooks;

    public CompletedWithWarnings(int migratedBooks, int failedBooks) {
        this.migratedBooks = migratedBooks;
        this.failedBooks = failedBooks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithWarnings)) {
            return false;
        }
        CompletedWithWarnings completedWithWarnings = (CompletedWithWarnings) obj;
        if (this.migratedBooks != completedWithWarnings.migratedBooks) {
            return false;
        }
        return this.failedBooks == completedWithWarnings.failedBooks;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so migratedBooks 2 and failedBooks 1 give 1 +
        // 2 * 31 = 63; equal pairs always hash alike.
        return Integer.hashCode(this.failedBooks) + (Integer.hashCode(this.migratedBooks) * 31);
    }

    @Override
    public final String toString() {
        return "CompletedWithWarnings(migratedBooks=" + this.migratedBooks + ", failedBooks=" + this.failedBooks + ")";
    }
}
