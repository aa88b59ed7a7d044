/*
 * Holds a single ReadingAssessmentManager and exposes it as a read-only property.
 */
package app.assessment

import app.readingassessment.ReadingAssessmentManager

class ReadingAssessmentHolder(val readingAssessmentManager: ReadingAssessmentManager)
