/*
 * Extends b1.k with the text and packed range taken from an n3.l0_2, an offset mapping, an
 * optional q0.a2_2 and a state object. getAnnotations returns a list built either by the caller's
 * provider or from fixed parts, and getOffsetForPosition shifts the cursor by whole visible
 * heights and maps the resulting point back to a text offset.
 */
package app.ui

class TextState(
        val annotatedText: n3.l0_2,
        offsetMapping: n3.c0_2 = n3.b0_2.a,
        translator: q0.a2_2?,
        state: b1.a2_2 = b1.a2_2()
) : b1.k(annotatedText.a, annotatedText.b, translator?.a, offsetMapping, state) {
    /**
     * The same value as the translator argument, which may be null.
     */
    val selection: q0.a2_2? = translator

    fun getAnnotations(provider: (TextState) -> n3.h_2?): List<n3.h_2>? {
        // Depending on the i3.e1_2.c test, either the provider runs and a null result gives null,
        // or a two-element list is built whose second part uses the i3.e1_2.f value twice.
        if (i3.e1_2.c(f)) {
            val command = provider.invoke(this)
            return if (command != null) v00.y_2.c(command) else null
        } else {
            return v00.z_2.i(
                    arrayOf(
                            n3.b_2("", 0),
                            n3.k0_2(
                                    i3.e1_2.f(f),
                                    i3.e1_2.f(f)
                            )
                    )
            )
        }
    }

    // Moves the cursor down by [pages] visible heights and maps the new point back to an offset.
    fun getOffsetForPosition(layoutProxy: q0.a2_2, pages: Int): Int {
        val innerCoordinates = layoutProxy.b
        val layout = layoutProxy.a

        // A missing inner coordinate set, or a null from c or e, falls back to d2.f_2.f.
        val visibleRect = if (innerCoordinates != null) {
            layoutProxy.c?.e(innerCoordinates, true) ?: d2.f_2.f
        } else {
            d2.f_2.f
        }

        val selectionRange = annotatedText.b
        val mapping = d
        // The low 32 bits of the packed range pick the offset, which goes through the mapping
        // before the layout is asked for its rectangle.
        val cursorRect = layout.c(mapping.b((selectionRange and 0xffffffffL).toInt()))
        val x = cursorRect.a
        val y = cursorRect.b

        // For example a visible height of 600, pages 2 and y 100 give newY 1300; a negative pages
        // moves up.
        val newY = Float.fromBits((visibleRect.d() and 0xffffffffL).toInt()) * pages + y
        // Packs x into the high 32 bits and newY into the low 32 bits of one Long.
        val position = (newY.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        return mapping.a(layout.b.g(position))
    }
}
