/*
 * How the reading page aligns the lines of its paragraphs.
 */
package app.reader2

enum class TextAlignment { JUSTIFIED, START, CENTER }
