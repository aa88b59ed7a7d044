/*
 * Four-argument suspend block that never returns normally. Each invoke starts a fresh instance
 * with the fourth argument as its continuation. That instance first passes the incoming result to
 * ResultChecks.throwOnFailure and then throws a PublicationParseException carrying an
 * UnsupportedFeature for pdf_backend_unavailable.
 */
package app.reader;

import com.aldario.ralvilin.reader.ports.PublicationParseException;
import continuations.SuspendBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import importing.UnsupportedFeature;
import kotlin.jvm.functions.Function4;
import results.ResultChecks;

public final class PdfBackendUnavailableCoroutine extends SuspendBlock implements Function4 {
    public PdfBackendUnavailableCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The first three arguments are ignored; only the fourth one, the continuation, is used.
        return new PdfBackendUnavailableCoroutine(4, (Continuation) p4).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultChecks.throwOnFailure(result);
            throw new PublicationParseException(new UnsupportedFeature("pdf_backend_unavailable", null, 2, null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
