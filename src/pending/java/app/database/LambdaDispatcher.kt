/*
 * One Function1 implementation whose behaviour is fixed by the integer chosen at construction.
 * Each invoke casts its untyped argument to what that case needs and returns the case's result.
 * Cases 0 to 19 format values, test characters, register JSON descriptor elements or convert
 * geometry and page state. Cases 20 to 28 and the else branch each empty one table through a
 * prepared statement that is closed in a finally block. An argument of the wrong type throws
 * ClassCastException.
 */
package app.database

import app.data.training.CustomTrainingEntry
import app.descriptors.DescriptorBuilder
import app.drawing.ContentDrawContext
import app.exercise2.ExerciseIdMapper
import kotlin.jvm.functions.Function1 as ConnectionQuery
import app.geometry.EdgeBounds
import app.json.DeferredDescriptor
import app.json.JsonValue
import app.layout.NodeDrawContext
import app.naming.TypeNames
import app.pager.PageState
import app.providers.ListItemProvider
import app.reader.DescriptorSupplier
import app.reader.paging.Edge
import app.session.SessionState
import androidx.sqlite.SQLiteConnection
import app.types.TypeRef
import app.util.CharFilter
import app.utils.QuotedStrings
import reader.domain.model.Contributor

/**
 * ConnectionQuery is an import alias for Function1, so an instance fits anywhere a one-argument
 * lambda over Any? is expected.
 */
internal class LambdaDispatcher(private val type: Int) : ConnectionQuery<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (type) {
            0 -> (p as Long).toString()
            1 -> (p as Contributor).name
            2 -> { p as DescriptorBuilder
                // Adds five named elements in this order, each wrapping DescriptorSupplier 7
                // through 11 in a DeferredDescriptor; the branch then yields Unit.
                DescriptorBuilder.addElement(p, "JsonPrimitive", DeferredDescriptor(DescriptorSupplier(7)))
                DescriptorBuilder.addElement(p, "JsonNull", DeferredDescriptor(DescriptorSupplier(8)))
                DescriptorBuilder.addElement(p, "JsonLiteral", DeferredDescriptor(DescriptorSupplier(9)))
                DescriptorBuilder.addElement(p, "JsonObject", DeferredDescriptor(DescriptorSupplier(10)))
                DescriptorBuilder.addElement(p, "JsonArray", DeferredDescriptor(DescriptorSupplier(11)))
                Unit
            }
            3 -> { p as Map.Entry<String, JsonValue>
                // Gives the key as written by QuotedStrings.appendQuoted, then a colon, then the
                // value's own toString.
                val builder = StringBuilder()
                QuotedStrings.appendQuoted(builder, p.key)
                builder.append(':').append(p.value).toString()
    }
            // Cases 4 and 10 run the same CharFilter test.
            4 -> CharFilter.accepts(p as Char)
            5 -> (p as Char).isLetter()
            // True for every character except '&', '<' and NUL.
            6 -> (p as Char) != '&' &&  p != '<' &&  p != '\u0000'
            // Same as case 6, except that '&' is accepted.
            7 -> (p as Char) != '<' &&  p != '\u0000'
            // Rejects tab, newline, form feed (U+000C), carriage return, space, '/' and '>'.
            8 -> (p as Char) != '\t' &&  p != '\n' &&  p != 12.toChar() &&  p != '\r' &&  p != ' ' &&  p != '/' &&  p != '>'
            // Only ASCII digits match, unlike isDigit, which also accepts digits from other
            // scripts.
            9 -> (p as Char) in '0'..'9'
            10 -> CharFilter.accepts(p as Char)
            11 -> {
                val entry = p as CustomTrainingEntry
                // Example: exercise id 3 with configId 7 gives "3/7", and a null configId gives
                // just "3".
                ExerciseIdMapper.getExerciseId(entry.exercise).toString() + if(entry.configId == null) "" else "/" + entry.configId?.toString().orEmpty()
            }
            12 -> { p as ContentDrawContext
                (p as NodeDrawContext).drawContent()
                Unit
            }
            // Cases 13 and 14 only check the cast and return Unit without drawing.
            13 -> { p as ContentDrawContext
                Unit
            }
            14 -> { p as ContentDrawContext
                Unit
            }
            15 -> { p as Edge
                // Each Long holds two floats' raw bits, high word first. A top of
                // 0x3F80000040000000 gives topX 1.0f and topY 2.0f.
                EdgeBounds(Float.fromBits((p.top shr 32).toInt()), Float.fromBits((p.top and 0xffffffffL).toInt()), Float.fromBits((p.bottom shr 32).toInt()), Float.fromBits((p.bottom and 0xffffffffL).toInt()))
            }
            16 -> { p as EdgeBounds
                // Reverses case 15. Masking the low word stops a negative float's sign-extended
                // bits from overwriting the high word.
                Edge( (p.topX.toRawBits().toLong() shl 32) or (p.topY.toRawBits().toLong() and 0xffffffffL),((p.bottomX.toRawBits().toLong() shl 32) or (p.bottomY.toRawBits().toLong() and 0xffffffffL))
                )
            }
            17 -> { p as List<*>
                // Reads p[0] as Int and p[1] as Float, so a shorter list or other element types
                // throw.
                PageState(p[0]as Int, p[1] as Float, ListItemProvider(p, 3))
            }
            18 -> { p as SessionState
                '\''.toString() + p.key() + "' " + p.value()
            }
            19 -> { p as TypeRef
                TypeNames.nameOf(p)
            }
            20 -> { p as SQLiteConnection
                // No WHERE clause, so every row is removed. The finally block closes the statement
                // even if step throws.
                val statement = p.prepare("DELETE FROM SolveRexConfig")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // Cases 21 to 28 repeat case 20's prepare, step and close, each emptying a different
            // table.
            21 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM WeldeVioConfig")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            22 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM RunningWordsConfig")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            23 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM ExerciseSetResult")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            24 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM SpeedResult")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            25 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM ScoreResult")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            26 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM GreenDotConfig")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            27 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM ConfigTemplate")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            28 -> { p as SQLiteConnection
                val statement = p.prepare("DELETE FROM MideLiaConfig")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> { p as SQLiteConnection
                // Every type not matched above, negative ones included, lands here, so it too
                // needs a SQLiteConnection argument.
                val statement = p.prepare("DELETE FROM FlashOfWordsConfig")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
