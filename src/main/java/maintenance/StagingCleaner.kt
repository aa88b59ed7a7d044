/*
 * A single-operation contract; implementations decide which staged copies count as no longer
 * needed.
 */
package maintenance

/** Removes staged import copies that are no longer needed. */
interface StagingCleaner {
    fun cleanStaging()
}
