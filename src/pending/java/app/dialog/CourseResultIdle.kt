/*
 * Data-free CourseResultState case, the alternative to Loaded.
 */
package app.dialog

object CourseResultIdle : CourseResultState()
