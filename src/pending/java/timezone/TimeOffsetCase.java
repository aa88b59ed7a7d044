/*
 * Enumerates three cases, the last marking that no offset is set.
 */
package timezone;

public enum TimeOffsetCase {
    UTC_OFFSET,
    TIME_ZONE,
    TIMEOFFSET_NOT_SET
}
