package docx

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import importing.UnsafeArchive
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Maps each (numId, level) pair to its lowercased-or-raw format name and an optional start value.
 */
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
          val reason = e.reason
          // Size and archive-safety failures must reach the caller; other parse errors just mean
          // no numbering.
          if (reason is TooLarge || reason is UnsafeArchive) {
            throw e
          }
          null
        } catch (e: Exception) {
          null
        } ?: return NumberingFormats(emptyMap())
      val abstractFormats = mutableMapOf<String, Map<Int, Pair<String, Int?>>>()

      root.N().drop(1).filter { localName(it) == "abstractnum" }.forEach { abstractNum ->
        val abstractId = abstractNum.attribute("abstractnumid").orEmpty()
        val levels = abstractNum.I().filter { localName(it) == "lvl" }.associate { lvl ->
          val ilvl = lvl.attribute("ilvl")?.toIntOrNull() ?: 0
          val format =
            lvl.children()
              .firstOrNull { localName(it) == "numfmt" }
              ?.attribute("val")
              ?.lowercase(Locale.ROOT)
              ?: "decimal"
          val startOverride =
            lvl.N()
              .drop(1)
              .firstOrNull { localName(it) == "start" }
              ?.attribute("val")
              ?.toIntOrNull()
          ilvl to (format to startOverride)
        }
        abstractFormats[abstractId] = levels
      }

      val formats = mutableMapOf<Pair<String, Int>, Pair<String, Int?>>()

      root.N().drop(1).filter { localName(it) == "num" }.forEach { num ->
        val numId = num.attribute("numid") ?: return@forEach
        val abstractId =
          num.children()
            .firstOrNull { localName(it) == "abstractnumid" }
            ?.attribute("val")
            ?: return@forEach

        val levelMap = abstractFormats[abstractId].orEmpty()
        // Copy every abstract level first so lvloverride entries below can replace single levels.
        levelMap.forEach { (ilvl, value) ->
          formats[numId to ilvl] = value
        }

        num.I()
          .filter { localName(it) == "lvloverride" }
          .forEach { override ->
            val ilvl = override.attribute("ilvl")?.toIntOrNull() ?: return@forEach
            // A level override with no base format for this level starts from decimal with no
            // start value.
            val base = formats[numId to ilvl] ?: ("decimal" to null)
            val format =
              override.children()
                .firstOrNull { localName(it) == "numfmt" }
                ?.attribute("val")
                ?: base.first

            val startOverride =
              override.N()
                .drop(1)
                .firstOrNull { localName(it).let { name -> name == "startoverride" || name == "start" } }
                ?.attribute("val")
                ?.toIntOrNull()
            // A start of zero or below is ignored, so the base level's start value is kept.
            val start = startOverride?.takeIf { it > 0 } ?: base.second
            formats[numId to ilvl] = format to start
          }
      }

      return NumberingFormats(formats)
    }
  }
}
