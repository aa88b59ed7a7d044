package app.reader;

/**
 * A library intent with no data: back out of the library, or read the library again (retry).
 */
public interface ReaderTag {
    ReaderTag Back = new ReaderTag() {};
    ReaderTag Forward = new ReaderTag() {};
}
