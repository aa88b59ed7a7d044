/*
 * Shows a publication's cover sheet as a lazy column that fills the width. The sheet's items come
 * from a SheetItemsBuilder made from the publication, cover, progress list, date text and the two
 * callbacks. The builder is kept in the composer's remembered slot and rebuilt only when one of
 * those six inputs reports a change. When the composer says nothing needs to run, the whole group
 * is skipped.
 */
package app.reader

import android.graphics.Bitmap
import layout.ColumnContentScope
import layout.LayoutHelpers
import layout.SizeModifiers
import lazylists.LazyLists
import reader.domain.model.Publication
import runtime.ComposeRuntime
import runtime.Remembered
import runtime.UiComposer
import runtime.UiComposerImpl
import sheets.SheetItemsBuilder
import units.DpValues

class CoverSheetContent(
    @JvmField val publication: Publication,
    @JvmField val cover: Bitmap?,
    @JvmField val progress: ArrayList<*>,
    @JvmField val dateText: String,
    @JvmField val excerpt: (Any?) -> Any?,
    @JvmField val tags: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Bits 0x11 equal to exactly 16 mean there is no change to act on; for example flags 16 gives
     * changed false, while 17 or 0 gives true.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val parentScope = scopeArg as ColumnContentScope
        val composerHandle = composerArg as UiComposer
        val flags = flagsArg as Int
        val changed = (flags and 0x11) != 16
        val forceFlag = flags and 1
        val composer = composerHandle as UiComposerImpl
        if (composer.shouldRun(forceFlag, changed)) {
            val traceMarker = ComposeRuntime.traceMarker
            val modifier = SizeModifiers.FILL_WIDTH
            val horizontalPadding = 20f
            val dpCompanion = DpValues.COMPANION
            val contentPadding = LayoutHelpers.paddingValues(horizontalPadding, horizontalPadding, 32f, 2)
            val item = publication
            // Each input's changed result is ORed into the one before, so tagsChanged is true if
            // any of the six inputs differs from the last composition.
            val publicationChanged = composer.changedInstance(item)
            val image = cover
            val coverChanged = publicationChanged or composer.changedInstance(image)
            val entries = progress
            val entriesChanged = coverChanged or composer.changedInstance(entries)
            val date = dateText
            val dateChanged = entriesChanged or composer.changed(date)
            val onExcerpt = excerpt
            val excerptChanged = dateChanged or composer.changed(onExcerpt)
            val onTags = tags
            val tagsChanged = excerptChanged or composer.changed(onTags)
            var content = composer.rememberedValue()
            // EMPTY means nothing has been remembered yet, as on the first composition, so a
            // builder is made then even when no input changed.
            if (tagsChanged || content === Remembered.EMPTY) {
                val builder = SheetItemsBuilder(entries, item, image, date, onExcerpt, onTags, 11)
                composer.updateRemembered(builder)
                content = builder
            }
            // The remembered builder is the item content, so the lazy column reuses it across
            // recompositions until an input changes.
            LazyLists.column(modifier, null, contentPadding, null, null, null, false, null, content as (Any?) -> Any?, composer, 390, 506)
        } else {
            composer.skipGroup()
        }
        return Unit
    }
}
