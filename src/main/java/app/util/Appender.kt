/*
 * Wraps a caller's StringBuilder so chained append calls go straight into it: of builds the
 * private BuilderAppender, and each append method writes into the builder and returns the same
 * Appender. appendChars copies only the first size chars of the array. toString returns the
 * builder's current text.
 */
package app.util

internal sealed class Appender {

    abstract fun appendChar(char: Char): Appender
    abstract fun appendString(string: String): Appender
    abstract fun appendChars(chars: CharArray, size: Int): Appender

    internal companion object {
        fun of(builder: StringBuilder): Appender =
            BuilderAppender(builder)
    }

    private class BuilderAppender(private val builder: StringBuilder) : Appender() {

        override fun appendChar(char: Char): Appender {
            builder.append(char)
            return this
        }

        override fun appendString(string: String): Appender {
            builder.append(string)
            return this
        }

        override fun appendChars(chars: CharArray, size: Int): Appender {
            builder.append(chars, 0, size)
            return this
        }

        override fun toString(): String =
            builder.toString()

    }

}
