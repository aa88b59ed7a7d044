/*
 * Declares the assessment queries: an insert that returns the new row id, a lookup by id, and all
 * rows either as a live flow or as a single snapshot.
 */
package com.aldario.ralvilin.assessment.data

import assessment.ReadingAssessment
import kotlinx.coroutines.flow.Flow

/** Room DAO of the ReadingAssessment table. */
interface ReadingAssessmentDao {
    suspend fun insert(assessment: ReadingAssessment): Long

    suspend fun getById(id: Long): ReadingAssessment

    fun getAll(): Flow<List<ReadingAssessment>>

    suspend fun getAllOnce(): List<ReadingAssessment>
}
