/*
 * Holds a ReadingAssessmentRepository, exposing it as a public read-only property.
 */
package app.assessment4

import app.suspend.ReadingAssessmentRepository

class ReadingAssessmentHolder(val readingAssessmentRepository: ReadingAssessmentRepository)
