/*
 * Page margin choices of the reading page, from smallest to largest.
 */
package app.reader2

enum class MarginWidth { SMALL, MEDIUM, LARGE }
