/*
 * Line spacing choices of the reading page, from tight to loose.
 */
package app.reader2

enum class LineSpacing { COMPACT, NORMAL, WIDE }
