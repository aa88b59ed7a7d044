/*
 * Catch-all request handler: it accepts every request, then fails each load with an
 * IllegalStateException that includes the request's string form.
 */
package imageloader;

public final class FallbackRequestHandler extends RequestHandler {
    @Override // imageloader.RequestHandler
    public final boolean canHandle(Request data) {
        return true;
    }

    @Override // imageloader.RequestHandler
    public final RequestHandler.Result load(Request request, int i) {
        throw new IllegalStateException("Unrecognized type of request: " + request);
    }
}
