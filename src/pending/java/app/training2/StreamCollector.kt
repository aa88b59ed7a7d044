package app.training2

import exercise.Exercise
import he.f0_2
import app.data.dao.StudyReportQuery
import app.data.dao2.ReportDaoImpl

// Runs a read-only report query on the repository database; kind 1 uses query variant 4, the others variant 5.
internal class StreamCollector(
    private val owner: TrainingRepository,
    private val exercise: Exercise,
    private val kind: Int,
) {
    /**
     * Kinds 0 and any value other than 1 share query variant 5, so only kind 1 selects variant 4.
     */
    public open suspend operator fun invoke(): Any? = when (kind) {
        // The dao is cast to ReportDaoImpl to reach its db, so another dao implementation fails
        // here with ClassCastException.
        0 -> f0_2.R((owner.database.reportDao() as ReportDaoImpl).db, true, false, StudyReportQuery(exercise, 5))
        1 -> f0_2.R((owner.database.reportDao() as ReportDaoImpl).db, true, false, StudyReportQuery(exercise, 4))
        else -> f0_2.R((owner.database.reportDao() as ReportDaoImpl).db, true, false, StudyReportQuery(exercise, 5))
    }
}
