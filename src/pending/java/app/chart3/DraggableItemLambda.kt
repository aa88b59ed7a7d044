/*
 * Draws one card for a dragged list item, chosen by $tag, and animates its elevation from
 * isDragging through z.d_2.a. Tag 0 aims for 8f while dragging and passes the theme shape and card
 * color e. Other tags aim for 4f and use color f at 0.4 alpha plus a 0.5 modifier alpha while
 * dragging. Both branches wrap an ItemCardContentLambda (tag 0 or 1) that calls $content.
 */
package app.chart3

/**
 * Content of a draggable item: a card whose elevation animates while it is dragged.
 * Tag 0 uses the theme's card color; any other tag dims the card and its color while dragging.
 */
class DraggableItemLambda(
    @JvmField
    val `$content`: Function5<j0.b_2, Int, Any?, j1.p_2, Int, Unit>,
    @JvmField
    val `$onClick`: j0.b_2,
    @JvmField
    val `$index`: Int,
    @JvmField
    val `$item`: Any?,
    @JvmField
    val `$tag`: Int,
) : Function4<h0.x_2, Boolean, j1.p_2, Int, Unit> {
    override fun invoke(`$this$DraggableItem`: h0.x_2, isDragging: Boolean, `$composer`: j1.p_2, `$changed`: Int) {
        var `$dirty`: Int = `$changed`
        // The flag for isDragging is added only when $changed has neither 0x10 nor 0x20 set: 0x20
        // if composer.g(isDragging) returned true, 0x10 otherwise.
        if ((`$dirty` and 0x30) == 0) {
            `$dirty` = `$dirty` or
                if ((`$composer` as j1.r_2).g(isDragging)) {
                    0x20
                } else {
                    0x10
                }
        }
        val composer = `$composer` as j1.r_2
        // The card is skipped only when the bits under 0x91 equal 0x90, that is, bit 0x10 set with
        // bits 0x1 and 0x80 clear.
        if (composer.a0(`$dirty` and 0x1, (`$dirty` and 0x91) != 0x90)) {
            when (`$tag`) {
                0 -> {
                    val targetElevation: Float = if (isDragging) {
                        8f
                    } else {
                        0f
                    }
                    // The animated value is cast to v3.h_2, and its c field goes with 62 to
                    // he.f0_2.m to build the elevation.
                    val elevation = he.f0_2.m(62, (z.d_2.a(targetElevation, null, composer, 14).value as v3.h_2).c)
                    val shape = (composer.j(qj.d_2.b) as qj.a_2).a
                    val colors = he.f0_2.l((composer.j(rj.a_2.d) as rj.b_2).e, composer)
                    he.g0_2.a(
                        null, shape, colors, elevation, null,
                        r1.g_2.e(-1996083164, ItemCardContentLambda(`$content`, `$onClick`, `$index`, `$item`, 0), composer),
                        composer, 196608, 17,
                    )
                }
                else -> {
                    val targetElevation: Float = if (isDragging) {
                        4f
                    } else {
                        0f
                    }
                    val elevation = he.f0_2.m(62, (z.d_2.a(targetElevation, null, composer, 14).value as v3.h_2).c)
                    val cardColor: Long
                    if (isDragging) {
                        // The two branches call j0 with different keys before reading rj.a_2.d.
                        composer.j0(1478952801)
                        cardColor = e2.d0_2.b(0.4f, 14, (composer.j(rj.a_2.d) as rj.b_2).f)
                        composer.q(false)
                    } else {
                        composer.j0(1479064308)
                        cardColor = (composer.j(rj.a_2.d) as rj.b_2).f
                        composer.q(false)
                    }
                    val colors = he.f0_2.l(cardColor, composer)
                    val modifier = x1.q_2.a
                    val cardModifier = if (isDragging) b2.k.a(modifier, 0.5f) else b2.k.a(modifier, 1.0f)
                    he.g0_2.a(
                        cardModifier, null, colors, elevation, null,
                        r1.g_2.e(-992498844, ItemCardContentLambda(`$content`, `$onClick`, `$index`, `$item`, 1), composer),
                        composer, 196608, 18,
                    )
                }
            }
        } else {
            composer.d0()
        }
    }
}
