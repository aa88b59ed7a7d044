/*
 * Carries PdfPublicationParser.parse's state across a suspension.
 */
package app.reader

import coroutines.Continuation2
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

// Continuation state of PdfPublicationParser.parse; resuming re-enters parse with this continuation.
class ReaderSuspendContinuation2(@JvmField val owner: PdfPublicationParser, completion: Continuation2?) :
    Continuation2(completion) {

    /**
     * These fields keep the values that parse needs again after resuming.
     */
    @JvmField var source: ParseRequest? = null
    @JvmField var repository: ByteReader? = null
    @JvmField var dataSource: ChunkEmitter? = null
    @JvmField var settings: CoroutineContext? = null
    @JvmField var stateHolder: kotlin.jvm.internal.h0_2? = null
    @JvmField var payload: Serializable? = null
    @JvmField var target: Any? = null
    @JvmField var savedValue: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var size: Int = 0

    @JvmField var result: Any? = null
    @JvmField var suspendState = 0

    /**
     * ORing in MIN_VALUE sets the sign bit and keeps the low bits; for example a state of 2
     * becomes 0x80000002. Parse gets null for its other three arguments, so after resuming only
     * the fields above carry its values.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.suspendState = this.suspendState or Integer.MIN_VALUE
        return owner.parse(null, null, null, this)
    }
}
