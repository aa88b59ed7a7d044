/*
 * Request body wrapping an okio ByteString, which is written whole and also supplies the content
 * length.
 */
package http.client;

import okio.BufferedSink;
import okio.ByteString;

/**
 * HTTP request body holding a fixed byte string.
 */
public final class ByteStringRequestBody extends RequestBody {
    public final QueueState mediaType;
    public final ByteString content;

    public ByteStringRequestBody(QueueState mediaType, ByteString content) {
        super();
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final QueueState contentType() {
        return this.mediaType;
    }

    @Override
    public final long contentLength() {
        // The length is the ByteString's byte count, so it matches what writeTo emits.
        return this.content.size();
    }

    @Override
    public final void writeTo(BufferedSink buffer) {
        buffer.writeByteString(this.content);
    }
}
