package app.reader2

/** The reader's fonts. */
enum class FontFamily { LITERATA, SOURCE_SERIF_4, MERRIWEATHER, SYSTEM, NOTO_SERIF, LORA, INTER, PT_SERIF, NEWSREADER }
