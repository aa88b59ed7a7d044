/*
 * Holds a separator, a builder and a first-item flag for joining.
 */
package app.util

internal class Joiner(val separator: String) {

    var builder = StringBuilders.create()
    var first = true

}
