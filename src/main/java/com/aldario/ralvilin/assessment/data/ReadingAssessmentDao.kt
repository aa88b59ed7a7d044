package com.aldario.ralvilin.assessment.data

import assessment.ReadingAssessment

/** Room DAO of the ReadingAssessment table. */
interface ReadingAssessmentDao {
    suspend fun insert(assessment: ReadingAssessment): Long

    suspend fun getById(id: Long): ReadingAssessment

    suspend fun getAllOnce(): List<ReadingAssessment>
}
