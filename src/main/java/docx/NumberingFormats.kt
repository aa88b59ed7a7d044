/*
 * Builds a map from (numId, level) to a list format and an optional start value out of a numbering
 * XML string. A first pass records each abstractnum's levels by abstract id. A second pass copies
 * those levels under every num that references that id, then layers that num's lvloverride entries
 * on top. Null input, or a parse failure other than the rethrown kinds, gives an empty map.
 */
package docx

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import importing.UnsafeArchive
import java.util.Locale
import java.util.concurrent.CancellationException

internal class NumberingFormats(
  val formats: Map<Pair<String, Int>, Pair<String, Int?>>,
) {
  internal companion object {
    fun parseNumberingFormats(xml: String?): NumberingFormats {
      if (xml == null) {
        return NumberingFormats(emptyMap())
      }

      // Too-large or unsafe input is rethrown; any other parse failure yields no formats.
      val root =
        try {
          parseXml(xml)
        } catch (e: CancellationException) {
          throw e
        } catch (e: PublicationParseException) {
          val reason = e.error
          if (reason is TooLarge || reason is UnsafeArchive) {
            throw e
          }
          null
        } catch (e: Exception) {
          null
        } ?: return NumberingFormats(emptyMap())
      val abstractFormats = mutableMapOf<String, Map<Int, Pair<String, Int?>>>()

      root.allElements.drop(1).filter { it.localName() == "abstractnum" }.forEach { abstractNum ->
        val abstractId = abstractNum.wordAttribute("abstractnumid").orEmpty()
        val levels = abstractNum.children().filter { it.localName() == "lvl" }.associate { lvl ->
          val ilvl = lvl.wordAttribute("ilvl")?.toIntOrNull() ?: 0
          val format =
            lvl.children()
              .firstOrNull { it.localName() == "numfmt" }
              ?.wordAttribute("val")
              ?.lowercase(Locale.ROOT)
              ?: "decimal"
          // The start value is searched among all descendants of the level, not only its direct
          // children.
          val startOverride =
            lvl.allElements
              .drop(1)
              .firstOrNull { it.localName() == "start" }
              ?.wordAttribute("val")
              ?.toIntOrNull()
          ilvl to (format to startOverride)
        }
        // A repeated abstractnumid replaces the earlier entry.
        abstractFormats[abstractId] = levels
      }

      val formats = mutableMapOf<Pair<String, Int>, Pair<String, Int?>>()

      root.allElements.drop(1).filter { it.localName() == "num" }.forEach { num ->
        val numId = num.wordAttribute("numid") ?: return@forEach
        val abstractId =
          num.children()
            .firstOrNull { it.localName() == "abstractnumid" }
            ?.wordAttribute("val")
            ?: return@forEach

        // An unknown abstract id contributes no levels, but the overrides below can still add
        // entries.
        val levelMap = abstractFormats[abstractId].orEmpty()
        levelMap.forEach { (ilvl, value) ->
          formats[numId to ilvl] = value
        }

        num.children()
          .filter { it.localName() == "lvloverride" }
          .forEach { override ->
            val ilvl = override.wordAttribute("ilvl")?.toIntOrNull() ?: return@forEach
            val base = formats[numId to ilvl] ?: ("decimal" to null)
            val format =
              override.children()
                .firstOrNull { it.localName() == "numfmt" }
                ?.wordAttribute("val")
                ?: base.first

            val startOverride =
              override.allElements
                .drop(1)
                .firstOrNull { it.localName().let { name -> name == "startoverride" || name == "start" } }
                ?.wordAttribute("val")
                ?.toIntOrNull()
            // Only a positive override replaces the inherited start: with a base start of 3, val 5
            // gives 5 while val 0 keeps 3.
            val start = startOverride?.takeIf { it > 0 } ?: base.second
            formats[numId to ilvl] = format to start
          }
      }

      return NumberingFormats(formats)
    }
  }
}
