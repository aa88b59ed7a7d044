/*
 * Background colour choices of the reading page.
 */
package app.reader2

enum class PageColor { DEFAULT, WHITE, BLACK, GRAY, SAND }
