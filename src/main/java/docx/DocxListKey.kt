/*
 * Data-class key: equality and hashing compare all four fields.
 */
package docx

internal data class DocxListKey(
  val numId: String,
  val level: Int,
  val ordered: Boolean,
  val startIndex: Int? = null,
)
