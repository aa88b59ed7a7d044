/*
 * Response body that returns the source, media type and length passed to its constructor, with no
 * reading or checking of its own.
 */
package http.client;

import okio.BufferedSource;

/**
 * HTTP response body backed by a buffered source.
 */
public final class RealResponseBody extends ResponseBody {
    public final QueueState mediaType;
    public final long length;
    public final BufferedSource source;

    /**
     * The buffered source comes first here, unlike the request bodies, which take the media type
     * first; contentLength is stored unchanged.
     */
    public RealResponseBody(BufferedSource buffer, QueueState mediaType, long contentLength) {
        super();
        this.mediaType = mediaType;
        this.length = contentLength;
        this.source = buffer;
    }

    @Override
    public final QueueState contentType() {
        return this.mediaType;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
