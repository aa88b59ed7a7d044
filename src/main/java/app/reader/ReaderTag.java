package app.reader;

/**
 * A library intent with no data: back out of the library, read the library again (retry), or
 * import a book (the library's add button).
 */
public interface ReaderTag {
    ReaderTag Back = new ReaderTag() {};
    ReaderTag Forward = new ReaderTag() {};
    ReaderTag Import = new ReaderTag() {};
}
