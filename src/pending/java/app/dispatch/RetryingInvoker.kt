/*
 * Holds an int value and an untyped payload, and on invoke combines them with the argument
 * according to mode, returning whatever that branch produces. The branches forward to helper
 * functions, render held content, update reading settings, query content chunks from the database,
 * or insert the payload into a list. In the last case the payload collection is inserted into the
 * argument list at position value: value 1 puts [x] into [a, b] to give [a, x, b]. Both
 * constructors store the same three fields and differ only in parameter order.
 */
package app.dispatch

import app.coroutines2.DispatchLambda3
import app.dispatch2.IndexedItems
import app.dispatch2.ItemContentHolder
import app.reader.ReaderViewModel
import app.reader2.ReaderPreferences
import app.trainer.RenderContext
import callbacks.ComposableLambdaSource
import callbacks.ConnectionQuery
import content.ContentHolder
import database.CursorUtil
import app.data.PublicationContentChunkEntity
import mathutil.IntMath
import reader.domain.model.PaceUnit
import reader.domain.model.ReadingMode
import snapshots.StateSnapshot
import sql.DbConnection
import sql.DbStatement
import yads.fz1
import yads.of1
import yads.t61
import yads.v11

public class RetryingInvoker : ConnectionQuery
{
    // Selects the branch taken by invoke. Any mode other than 0 to 8 falls through to the list
    // insertion.
    public val mode: Int

    public val value: Int

    public val payload: Any?

    public constructor(weight: Int, predicate: Any?, kind: Int) {
        this.mode = kind
        this.value = weight
        this.payload = predicate
    }

    public constructor(predicate: Any?, weight: Int, kind: Int) {
        this.mode = kind
        this.payload = predicate
        this.value = weight
    }

    public override operator fun invoke(
        a0: Any?,
    ): Any?
    {
        return when (mode)
        {
            0 -> of1.a(payload as DispatchLambda3, value, a0 as Boolean)
            1 -> t61.a(payload as t61, value, a0 as fz1)
            2 -> v11.a(value, payload, a0 as List<*>)
            3 -> (payload as ContentHolder).let {
                // This local shadows the value property, so the property is reached as this.value
                // below.
                val value = a0 as RenderContext
                val cache = it.content
                val current = StateSnapshot.current()
                val observer = current?.readObserver()
                StateSnapshot.exitNonObservable(current, StateSnapshot.enterNonObservable(current), observer)
                cache.render(value, this.value)
                Unit
            }
            4 -> (payload as PaceUnit).let {
                val value = a0 as ReaderPreferences
                // Returns whatever withReadingSpeed builds from the payload's pace unit and the
                // stored value.
                value.withReadingSpeed(it, this.value)
            }
            5 -> (payload as ReaderViewModel).let {
                val value = a0 as ReadingMode
                // The result of selectReadingMode is dropped, so this branch returns Unit.
                it.selectReadingMode(value, this.value).let { Unit }
            }
            6 -> (payload as ComposableLambdaSource).let {
                val value = a0 as IndexedItems
                val size = value.items.size
                // Each item's converted value is handed on in turn
                for (index in 0 until size) {
                    // Each item must be a Number. It is narrowed to Int before conversion, so a
                    // fractional 2.7 becomes 2.
                    it.invoke(this.value, IntMath.convert((value.items[index] as Number).toInt()))
                }
            }.let { Unit }
            7 -> (payload as ItemContentHolder).let {
                val value = a0 as RenderContext
                val cache = it.content
                val current = StateSnapshot.current()
                val observer = current?.readObserver()
                StateSnapshot.exitNonObservable(current, StateSnapshot.enterNonObservable(current), observer)
                cache.render(value, this.value)
                Unit
            }
            8 -> (payload as String).let {
                val value = a0 as DbConnection
                it.let {
                    // Rows are matched on the payload string as publication id and on value as
                    // window index, and they come back in chunk_index order.
                    val _sql: String = "SELECT * FROM publication_content_chunk WHERE publication_id = ? AND window_index = ? ORDER BY chunk_index"
                    val _stmt: DbStatement = value.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, it)
                        _argIndex = 2
                        _stmt.bindLong(_argIndex, this.value.toLong())
                        val _cursorIndexOfPublicationId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "publication_id")
                        val _cursorIndexOfWindowIndex: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "window_index")
                        val _cursorIndexOfChunkIndex: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "chunk_index")
                        val _cursorIndexOfPayload: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "payload")
                        val _result: MutableList<PublicationContentChunkEntity> = ArrayList()
                        // Each step yields one row. With no matching rows the loop never runs and
                        // an empty list is returned.
                        while (_stmt.step()) {
                            val _item: PublicationContentChunkEntity
                            val _tmpPublicationId: String
                            _tmpPublicationId = _stmt.getText(_cursorIndexOfPublicationId)
                            val _tmpWindowIndex: Int
                            // The column is read as a long and narrowed to Int, as the entity's
                            // constructor takes.
                            _tmpWindowIndex = _stmt.getLong(_cursorIndexOfWindowIndex).toInt()
                            val _tmpChunkIndex: Int
                            _tmpChunkIndex = _stmt.getLong(_cursorIndexOfChunkIndex).toInt()
                            val _tmpPayload: String
                            _tmpPayload = _stmt.getText(_cursorIndexOfPayload)
                            _item = PublicationContentChunkEntity(_tmpPublicationId,_tmpWindowIndex,_tmpChunkIndex,_tmpPayload)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        // The statement is closed whether the loop finishes or a read throws.
                        _stmt.close()
                    }
                }
            }
            else -> (a0 as MutableList<Any?>).addAll(value, payload as Collection<Any?>)
        }
    }
}
