/*
 * Archive view that forwards load and listEntries to the archive held by source, reading
 * source.archive anew on each call.
 */
package app.reader;

import app.reader.document.Archive;
import app.reader.document.SafeArchiveEntry;
import com.aldario.ralvilin.reader.ports.PublicationParseException;

import java.io.IOException;
import java.util.List;

public final class PublicationSourceAdapter implements Archive {

    public final ArchiveSource source;

    public PublicationSourceAdapter(ArchiveSource source) {
        this.source = source;
    }

    @Override
    public final Object load(SafeArchiveEntry entry, a10.c_2 continuation) throws PublicationParseException, IOException {
        return source.archive.load(entry, continuation);
    }

    @Override
    public final List listEntries() {
        return source.archive.listEntries();
    }

    /**
     * close does nothing here, so the archive inside source is not closed through this adapter.
     */
    @Override
    public final void close() {

    }
}
