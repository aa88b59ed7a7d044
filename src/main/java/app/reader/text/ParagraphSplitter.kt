package app.reader.text

/** Splits extracted text into paragraphs at blank lines. */
val ParagraphSplitter = Regex("""\n\s*\n""")
