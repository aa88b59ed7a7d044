/*
 * A ByteReader that can also report the File it reads from.
 */
package app.reader;

import app.reader.document.ByteReader;
import java.io.File;

public interface ReaderFileSource extends ByteReader {
    File getFile();
}
