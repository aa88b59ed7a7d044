/*
 * Carries ShowDialog's arguments and renders them according to $tag. Tag 0 draws a full-width
 * surface whose content is a tag-2 copy of this object, tag 2 or any other tag builds the column
 * in ComposeLayout, and tag 1 calls ShowDialog again. The field names do not match what the fields
 * hold: $subtitle holds footer, $body holds title, $linkText holds message, $link holds body and
 * $title holds link, and ComposeLayout uses them in that sense.
 */
package app.chart3

import dramerex.o1_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import common.AppFunctions
import app.charset.j9_2
import app.charset.l8_2
import h0.g2_2
import lambdas.ActionLambda

/**
 * Composable lambdas of [ShowDialog]: tag 0 is the dialog surface, tag 1 restarts [ShowDialog],
 * any other tag is the dialog's column content.
 */
class DialogContentLambda : Function2<j1.p_2, Int, Unit> {
    @JvmField
    val `$tag`: Int
    @JvmField
    val `$onOpenLink`: () -> Unit
    @JvmField
    val `$onDismiss`: () -> Unit
    @JvmField
    val `$subtitle`: String?
    @JvmField
    val `$body`: String?
    @JvmField
    val `$linkText`: String?
    @JvmField
    val `$link`: String?
    @JvmField
    val `$title`: String?

    /**
     * Restart lambda: keeps [ShowDialog]'s arguments in call order, so the two action fields
     * hold onDismiss and onOpenLink the other way round.
     */
    constructor(
        onDismiss: () -> Unit,
        onOpenLink: () -> Unit,
        subtitle: String?,
        body: String?,
        linkText: String?,
        link: String?,
        title: String?,
        changed: Int,
    ) {
        `$tag` = 1
        // Swapped to suit invoke's tag-1 branch, which passes $onOpenLink first and $onDismiss
        // second, so ShowDialog gets onDismiss and onOpenLink back in its own order.
        `$onOpenLink` = onDismiss
        `$onDismiss` = onOpenLink
        `$subtitle` = subtitle
        `$body` = body
        `$linkText` = linkText
        `$link` = link
        `$title` = title
    }

    /**
     * Built by ShowDialog with tag 0 and by the tag-0 branch with tag 2; here each action goes to
     * the field of its own name.
     */
    constructor(
        subtitle: String?,
        body: String?,
        linkText: String?,
        onOpenLink: () -> Unit,
        link: String?,
        onDismiss: () -> Unit,
        title: String?,
        tag: Int,
    ) {
        `$tag` = tag
        `$subtitle` = subtitle
        `$body` = body
        `$linkText` = linkText
        `$onOpenLink` = onOpenLink
        `$link` = link
        `$onDismiss` = onDismiss
        `$title` = title
    }

    override fun invoke(`$composer`: j1.p_2, `$changed`: Int) {
        when (`$tag`) {
            0 -> {
                // False only when the low two bits of $changed equal 2; together with bit 0x1 it
                // decides through a0 between drawing and composer.d0().
                val dirtyChanged: Boolean = (`$changed` and 3) != 2
                val composer = `$composer` as j1.r_2
                if (composer.a0(`$changed` and 1, dirtyChanged)) {
                    val modifier = x1.q_2.a
                    val surfaceColor = e2.d0_2.k
                    // The full-width surface uses e2.d0_2.k both in its modifier background and as
                    // its color argument; its content is a tag-2 copy carrying the same fields.
                    l8_2.a(
                        g2_2.e(b0.p_2.h(modifier, surfaceColor, e2.p0_2.b), 1.0f),
                        null,
                        surfaceColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        r1.g_2.e(
                            1354217904,
                            DialogContentLambda(`$subtitle`, `$body`, `$linkText`, `$onOpenLink`, `$link`, `$onDismiss`, `$title`, 2),
                            composer,
                        ),
                        composer,
                        12583302,
                        122,
                    )
                } else {
                    composer.d0()
                }
            }
            1 -> {
                // The swapped fields put each value back in ShowDialog's parameter position; the
                // changed argument comes from j1.t_2.F(1).
                ShowDialog(`$onOpenLink`, `$onDismiss`, `$subtitle`, `$body`, `$linkText`, `$link`, `$title`, `$composer`, j1.t_2.F(1))
            }
            else -> {
                val dirtyChanged: Boolean = (`$changed` and 3) != 2
                val composer = `$composer` as j1.r_2
                if (composer.a0(`$changed` and 1, dirtyChanged)) {
                    ComposeLayout(composer)
                } else {
                    composer.d0()
                }
            }
        }
    }

    /**
     * Column with the image, both texts, the link button and the outlined dismiss button.
     */
    private fun ComposeLayout(composer: j1.r_2) {
        val modifier = x1.q_2.a
        val fillWidth = g2_2.e(modifier, 1.0f)
        // Column modifier: full width, clipped with p0.g_2.c(20), then filled with theme color f
        // in shape e2.p0_2.b.
        val clipped = b2.k.c(fillWidth, p0.g_2.c(20))
        val backgroundColor = cs.a_2.e(composer).f
        val rectangleShape = e2.p0_2.b
        val columnModifier = b0.p_2.h(clipped, backgroundColor, rectangleShape)
        val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, composer, 0)
        val compositeKeyHash = j1.t_2.l(composer)
        val localMap = composer.l()
        val materializedColumn = m20.b_2.s(composer, columnModifier)
        val nodeConstructor = x2.i_2.b
        if (composer.a == null) {
            j1.t_2.r()
        }
        composer.n0()
        // Calls k with the node constructor when composer.S is true and x0 otherwise; the outlined
        // box below repeats this whole sequence with its own policy and modifier.
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.x0()
        }
        val setMeasurePolicy = x2.i_2.g
        j1.t_2.B(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = x2.i_2.f
        j1.t_2.B(setLocalMap, composer, localMap)
        val setCompositeKeyHash = x2.i_2.j
        if (composer.S || composer.V() != compositeKeyHash) {
            o1_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = x2.i_2.d
        j1.t_2.B(setModifier, composer, materializedColumn)

        // Image
        composer.j0(-2142905217)
        // Full width, then passed through g2_2.h with 0f and DialogWidth.
        val imageModifier = g2_2.h(g2_2.e(modifier, 1.0f), 0f, DialogWidth)
        val contentScale = v2.q_2.d
        val requestBuilder = w8.h_2.a_2(composer.j(LocalContext) as Context)
        // The request's c field gets $subtitle, which holds ShowDialog's footer.
        requestBuilder.c = `$subtitle`
        val request = requestBuilder.a()
        composer.k0(-941517612)
        val transform = n8.h_2.w
        val alignment = x1.c_2.f
        val filterQuality = g2.e_2.c
        var imageLoader = composer.j(n8.c0_2.a) as m8.i_2?
        if (imageLoader == null) {
            val context = composer.j(LocalContext) as Context
            // Shared loader, created once under the lock
            var sharedLoader: m8.k? = m8.a_2.b
            // The shared m8.a_2.b loader is used only when the n8.c0_2.a local gives null; reading
            // it again under the lock means threads that both saw null create it just once.
            if (sharedLoader == null) {
                synchronized(m8.a_2.a) {
                    sharedLoader = m8.a_2.b
                    if (sharedLoader == null) {
                        context.applicationContext
                        val created = m8.j_2.r(context)
                        m8.a_2.b = created
                        sharedLoader = created
                    }
                }
            }
            imageLoader = sharedLoader
        }
        n8.f_2.a(request, imageLoader, imageModifier, transform, alignment, contentScale, filterQuality, composer, 12586552, 0)
        composer.q(false)
        h0.d_2.f(composer, g2_2.g(modifier, 24f))
        composer.q(false)

        // First text
        composer.j0(-2142296408)
        val titlePadding = 24f
        val titleModifier = h0.d_2.w(g2_2.e(modifier, 1.0f), titlePadding, 0.0f, 2)
        val titleStyle = cs.a_2.j(composer).h
        val titleColor = cs.a_2.e(composer).n
        val titleWeight = m3.l0_2.i
        val textAlign = t3.x_2.e
        // Shows $body, which holds ShowDialog's title, with theme style h, color n, weight
        // m3.l0_2.i and alignment t3.x_2.e.
        j9_2.b(
            `$body`, titleModifier, titleColor, 0L, titleWeight, 0L, t3.x_2(textAlign), 0L, 0, false, 0, 0,
            titleStyle, composer, 196656, 0, 64984,
        )
        h0.d_2.f(composer, g2_2.g(modifier, titlePadding))
        composer.q(false)

        // Second text, dimmed outside dark theme
        composer.j0(-2141695039)
        val messagePadding = 24f
        // Alpha is 1.0 when b0.p_2.p(composer) returns true and 0.4 otherwise; only this text gets
        // it.
        val messageModifier = b2.k.a(
            h0.d_2.w(g2_2.e(modifier, 1.0f), messagePadding, 0.0f, 2),
            if (b0.p_2.p(composer)) 1.0f else 0.4f,
        )
        val messageStyle = cs.a_2.j(composer).j
        val messageWeight = m3.l0_2.f
        val messageColor = cs.a_2.e(composer).n
        // Shows $linkText, which holds ShowDialog's message, with style j and weight m3.l0_2.f;
        // its color and alignment match the first text.
        j9_2.b(
            `$linkText`, messageModifier, messageColor, 0L, messageWeight, 0L, t3.x_2(textAlign), 0L, 0, false, 0, 0,
            messageStyle, composer, 196608, 0, 64984,
        )
        h0.d_2.f(composer, g2_2.g(modifier, messagePadding))
        composer.q(false)

        // Link button
        val buttonPadding = 24f
        val linkButtonModifier = b0.p_2.h(
            b2.k.c(h0.d_2.w(g2_2.e(modifier, 1.0f), buttonPadding, 0.0f, 2), p0.g_2.b(25)),
            cs.a_2.e(composer).a,
            rectangleShape,
        )
        val openLinkChanged = composer.f(`$onOpenLink`)
        var openLinkClick = composer.V()
        // Rebuilt and stored with u0 only when $onOpenLink changed or composer.V() returned
        // j1.o_2.a; otherwise the value from V() is reused.
        if (openLinkChanged || openLinkClick == j1.o_2.a) {
            openLinkClick = ActionLambda(7, `$onOpenLink`)
            composer.u0(openLinkClick)
        }
        // The label lambda reads $link, which holds ShowDialog's body.
        AppFunctions.ActionButton(
            openLinkClick as () -> Unit, linkButtonModifier, false, null, null, null,
            r1.g_2.e(274040035, ButtonLabelLambda(`$link`, 1), composer),
            composer, 805306368, 508,
        )
        h0.d_2.f(composer, g2_2.g(modifier, 16f))

        // Outlined box around the dismiss button
        val boxBase = h0.d_2.w(modifier, buttonPadding, 0.0f, 2)
        val borderWidth = 1f
        // The border is e2.d0_2.g when b0.p_2.p(composer) is true and e2.d0_2.f otherwise; it is
        // drawn 1f wide in the same p0.g_2.b(25) shape that clips the link button.
        val borderColor: Long = if (b0.p_2.p(composer)) {
            e2.d0_2.g
        } else {
            e2.d0_2.f
        }
        val border = b0.p_2.a(borderColor, borderWidth)
        val borderShape = p0.g_2.b(25)
        val boxModifier = b0.p_2.l(boxBase, border.a, border.b, borderShape)
        val boxPolicy = h0.p_2.d(x1.c_2.b, false)
        val boxKeyHash = j1.t_2.l(composer)
        val boxLocalMap = composer.l()
        val materializedBox = m20.b_2.s(composer, boxModifier)
        if (composer.a == null) {
            j1.t_2.r()
        }
        composer.n0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.x0()
        }
        j1.t_2.B(setMeasurePolicy, composer, boxPolicy)
        j1.t_2.B(setLocalMap, composer, boxLocalMap)
        if (composer.S || composer.V() != boxKeyHash) {
            o1_2.h(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        j1.t_2.B(setModifier, composer, materializedBox)
        // Uses the same e2.d0_2.k color as the surface; its click lambda is kept the same way as
        // the link button's, keyed on $onDismiss.
        val dismissButtonModifier = b0.p_2.h(g2_2.e(modifier, 1.0f), e2.d0_2.k, rectangleShape)
        val dismissChanged = composer.f(`$onDismiss`)
        var dismissClick = composer.V()
        if (dismissChanged || dismissClick == j1.o_2.a) {
            dismissClick = ActionLambda(8, `$onDismiss`)
            composer.u0(dismissClick)
        }
        // The label lambda reads $title, which holds ShowDialog's link.
        AppFunctions.ActionButton(
            dismissClick as () -> Unit, dismissButtonModifier, false, null, null, null,
            r1.g_2.e(1379243817, ButtonLabelLambda(`$title`, 2), composer),
            composer, 805306416, 508,
        )
        composer.q(true)
        h0.d_2.f(composer, g2_2.g(modifier, buttonPadding))
        composer.q(true)
    }
}
