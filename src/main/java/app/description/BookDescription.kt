package app.description

/** A book's description as the details screen shows it (BookDetailsContent.renderDescription). */
sealed interface BookDescription

/** Markup, cleaned, read with AnnotatedString.fromHtml. */
data class HtmlDescription(val html: String) : BookDescription

/** Plain text, shown as written. */
data class PlainDescription(val text: String) : BookDescription

/** An opening or closing tag: a description holding one is markup. */
val htmlTagRegex = Regex("</?[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?>")
