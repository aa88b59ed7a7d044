/*
 * Request body that streams a file through an okio source and reports File.length() as its size.
 */
package http.client;

import java.io.File;

import okio.BufferedSink;
import streams.StreamSource;
import hsdp.ReaderUtils;

/**
 * HTTP request body read from a File.
 */
public final class FileRequestBody extends RequestBody {
    public final QueueState mediaType;
    public final File file;

    public FileRequestBody(QueueState mediaType, File file) {
        super();
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public final QueueState contentType() {
        return this.mediaType;
    }

    @Override
    public final long contentLength() {
        // The size is read on each call, so a missing file gives 0 and the size can change before
        // writeTo runs.
        return this.file.length();
    }

    @Override
    public final void writeTo(BufferedSink buffer) {
        StreamSource source = ReaderUtils.fileSource(this.file);

        try {
            buffer.writeAll(source);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ReaderUtils.closeFinally(source, e);
            }
        }
        source.close();
    }
}
