/*
 * Request body that sends part of a byte array. It keeps a reference to the caller's array rather
 * than a copy, and its declared length is byteCount.
 */
package http.client;

import okio.BufferedSink;

/**
 * HTTP request body holding a range of a byte array.
 */
public final class ByteArrayRequestBody extends RequestBody {
    public final QueueState mediaType;
    public final int byteCount;
    public final byte[] bytes;
    public final int offset;

    public ByteArrayRequestBody(QueueState mediaType, byte[] bytes, int byteCount, int offset) {
        super();
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public final QueueState contentType() {
        return this.mediaType;
    }

    @Override
    public final long contentLength() {
        return this.byteCount;
    }

    @Override
    public final void writeTo(BufferedSink buffer) {
        int off = this.offset;
        // Writes bytes[offset] through bytes[offset + byteCount - 1]; for offset 4 and byteCount
        // 10, that is indexes 4 to 13.
        buffer.write(this.bytes, off, this.byteCount);
    }
}
