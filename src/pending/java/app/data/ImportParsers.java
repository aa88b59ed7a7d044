/*
 * Maps stored lowercase strings to import enums and throws on any value it does not know. It also
 * holds a pattern for hexadecimal hash text.
 */
package app.data;

import importing.EvidenceSerializers;
import importing.ImportStatus;
import importing.PreparedFileState;

import kotlin.text.Regex;

/**
 * Parsing helpers that map string values to import enums.
 */
public abstract class ImportParsers {

    /**
     * Matches a run of exactly 64 lowercase hex digits, so text with uppercase A to F never
     * matches.
     */
    public static final Regex PREPARED_HASH_PATTERN = new Regex("[0-9a-f]{64}");

    /**
     * The match is case-sensitive: "staging" gives STAGING and "final" gives FINAL, but "Final"
     * throws IllegalStateException, and a null raw throws NullPointerException.
     */
    public static final PreparedFileState parsePreparedFileState(String raw) {
        if (raw.equals("staging")) return PreparedFileState.STAGING;
        if (raw.equals("final")) return PreparedFileState.FINAL;
        throw new IllegalStateException("Unknown prepared file state: ".concat(raw).toString());
    }

    public static final EvidenceSerializers parseImportPhase(String raw) {
        // A switch on a null string throws NullPointerException. Any unmatched text such as "done"
        // throws IllegalStateException with the message "Unknown import phase: done".
        switch (raw) {
            case "staged":    return EvidenceSerializers.STAGED;
            case "prepared":  return EvidenceSerializers.PREPARED;
            case "committed": return EvidenceSerializers.COMMITTED;
            case "acquiring": return EvidenceSerializers.ACQUIRING;
            default:          throw new IllegalStateException("Unknown import phase: ".concat(raw).toString());
        }
    }

    public static final ImportStatus parseImportStatus(String raw) {
        // Only these three exact lowercase spellings are accepted, and recoverable_failure must
        // keep its underscore.
        switch (raw) {
            case "active":             return ImportStatus.ACTIVE;
            case "recoverable_failure": return ImportStatus.RECOVERABLE_FAILURE;
            case "cancelled":          return ImportStatus.CANCELLED;
            default:                   throw new IllegalStateException("Unknown import status: ".concat(raw).toString());
        }
    }
}
