package app.reader2

/** How the reader turns pages. */
enum class PageTransition { BOOK_PAGE, SLIDE, FADE, VERTICAL_SCROLL, INSTANT }
