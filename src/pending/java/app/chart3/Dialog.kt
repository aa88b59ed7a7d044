/*
 * Renders a dialog through the composer cast to j1.r_2. It folds a change flag for each of the
 * seven arguments into $dirty. It then either passes a remembered dismiss action and a tag-0
 * DialogContentLambda to nd.a_2.a, or calls d0. Finally it stores a tag-1 DialogContentLambda on
 * the scope from u(), which calls ShowDialog again with the same arguments.
 */
package app.chart3

import lambdas.ActionLambda

/**
 * Size limit applied to the dialog's image, in dp.
 */
@JvmField
val DialogWidth: Float = 120f

/**
 * Shows a dialog with an image, two texts, a link button and a dismiss button.
 */
fun ShowDialog(
    onDismiss: () -> Unit,
    onOpenLink: () -> Unit,
    footer: String?,
    title: String?,
    message: String?,
    body: String?,
    link: String?,
    `$composer`: j1.p_2,
    `$changed`: Int,
) {
    val composer = `$composer` as j1.r_2
    composer.l0(1863491874)
    var `$dirty`: Int = `$changed`
    `$dirty` = `$dirty` or (if (composer.h(onDismiss)) 0x4 else 0x2)
    `$dirty` = `$dirty` or (if (composer.h(onOpenLink)) 0x20 else 0x10)
    `$dirty` = `$dirty` or (if (composer.f(footer)) 0x100 else 0x80)
    `$dirty` = `$dirty` or (if (composer.f(title)) 0x800 else 0x400)
    `$dirty` = `$dirty` or (if (composer.f(message)) 0x4000 else 0x2000)
    `$dirty` = `$dirty` or (if (composer.f(body)) 0x20000 else 0x10000)
    `$dirty` = `$dirty` or (if (composer.f(link)) 0x100000 else 0x80000)
    // The second test is false only when the masked bits equal 0x92492, which is the sum of all
    // seven else-branch flags (0x2 + 0x10 + 0x80 + 0x400 + 0x2000 + 0x10000 + 0x80000) with bit
    // 0x1 clear.
    if (composer.a0(`$dirty` and 1, (0x92493 and `$dirty`) != 599186)) {
        val dismissChanged = (`$dirty` and 0xe) == 4
        var onDismissRequest = composer.V()
        if (dismissChanged || onDismissRequest == j1.o_2.a) {
            onDismissRequest = ActionLambda(6, onDismiss)
            composer.u0(onDismissRequest)
        }
        nd.a_2.a(
            onDismissRequest as () -> Unit,
            null,
            r1.g_2.e(
                64564395,
                DialogContentLambda(footer, title, message, onOpenLink, body, onDismiss, link, 0),
                composer,
            ),
            composer,
            384,
            2,
        )
    } else {
        composer.d0()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = DialogContentLambda(onDismiss, onOpenLink, footer, title, message, body, link, `$changed`)
    }
}
