package epub

/** The EPUB major version a package document declares. */
enum class EpubVersion { EPUB_2, EPUB_3 }
