/*
 * Removes repeated rows from every list of a RalviLinBackup in place, reassigning each property to
 * its distinct() copy. Rows are compared by each element's own equals, and the first occurrence
 * keeps its position.
 */
package backuputil

import app.backup.RalviLinBackup

/** Drops repeated rows from every table of the backup, keeping the first of each. */
internal fun RalviLinBackup.dedup() {
    // Each table is handled alone, so the order of these statements does not matter.
    blockOfWords = blockOfWords.distinct(); columnsOfWords = columnsOfWords.distinct(); flashOfWords = flashOfWords.distinct()
    focusingOfAttention = focusingOfAttention.distinct(); greenDot = greenDot.distinct(); lineOfSight = lineOfSight.distinct()
    mathematics = mathematics.distinct(); solveRex = solveRex.distinct(); weldeVio = weldeVio.distinct()
    runningWords = runningWords.distinct(); mideLia = mideLia.distinct(); score = score.distinct(); time = time.distinct()
    speed = speed.distinct(); mistake = mistake.distinct(); composite = composite.distinct(); course = course.distinct()
    courseToSet = courseToSet.distinct(); trainings = trainings.distinct(); configTemplates = configTemplates.distinct()
    customTraining = customTraining.distinct()
}
