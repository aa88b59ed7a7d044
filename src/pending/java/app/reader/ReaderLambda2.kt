/*
 * Acts as one function object whose behaviour is set by an integer selector. Each case casts the
 * argument to the type it expects, so a mismatched argument throws ClassCastException. It then
 * returns a derived value, Unit or null.
 */
package app.reader

import app.reader.state.ListPosition
import events.UiEvent
import fb2.Fb2Node
import fb2.Fb2TextNode
import reader.domain.model.Contributor

class ReaderLambda2(private val selector: Int) : (Any?) -> Any? {

    /**
     * Ignores all of its arguments.
     */
    constructor(index: Int, enabled: Boolean, selected: Boolean, timestamp: Long) : this(14)

    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> {
            f3.g0_2.g(value as f3.i0_2, 0)
            Unit
        }
        1 -> {
            val event = value as UiEvent
            event.state.item.value
        }
        2 -> ((value as Contributor).aliases)
        3 -> ((value as Contributor).aliases)
        4 -> {
            (value as f3.i0_2).a(f3.d0_2.h, Unit)
            Unit
        }
        5 -> {
            f3.g0_2.j(value as f3.i0_2, f3.n_2.e)
            Unit
        }
        6 -> {
            value as i3.a1_2
            Unit
        }
        // Gives two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff".
        7, 8 -> "%02x".format(value as Byte)
        // These cases only check the argument's type and return Unit.
        9, 10, 12, 15 -> {
            value as f3.i0_2
            Unit
        }
        11 -> {
            value as d2.e_2
            Unit
        }
        13 -> {
            value as Boolean
            Unit
        }
        14 -> {
            ((value as g2.c_2) as x2.k0_2).a()
            Unit
        }
        16 -> {
            value as String
            Unit
        }
        // Negates the value, e.g. 5 gives -5.
        17, 18 -> (-(value as Int))
        19 -> {
            value as Int
            null
        }
        20 -> {
            val dispatch = value as List<*>
            // Takes the first two elements as Numbers and truncates them to Int. A list with fewer
            // than two elements throws IndexOutOfBoundsException.
            ListPosition((dispatch[0] as Number).toInt(), (dispatch[1] as Number).toInt())
        }
        21 -> {
            value as Int
            v00.k0_2.c
        }
        22 -> {
            value as Int
            -1
        }
        23 -> {
            // Text nodes give their text, a "br" node gives a newline, and all other nodes give an
            // empty string.
            val node = value as Fb2Node; if (node is Fb2TextNode) node.text else if (node.hasName("br")) "\n" else ""
        }
        24, 25 -> (value as Int).toString()
        else -> (value as Long).toString()
    }
}
