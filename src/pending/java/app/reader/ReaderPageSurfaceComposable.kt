/*
 * Function object invoked with a scope, a composer and change flags to emit a page surface. It
 * keeps two lambdas in composer slots, SurfaceLayoutCallback and PageListContent, and rebuilds
 * each only when one of its compared inputs changed. It then passes both to u5.b_2.b along with
 * settings, style and footer flag. Last, it adds one of two branches depending on
 * loadingState.value.
 */
package app.reader

import app.reader.chapters.ReadingDocumentUiModel
import navigation.PageNavigatorLevel

class ReaderPageSurfaceComposable(
    val loadingState: j1.q1_2<Boolean>,
    val readerSettings: j0.b0_2,
    val startPage: Int,
    val pageList: List<*>,
    val pageMap: Map<*, *>,
    val displayOptions: x1.t_2,
    val pageStyle: h0.v1_2,
    val showFooter: Boolean,
    val mediaSource: ReadingDocumentUiModel,
    val pageCount: Int,
    val navigator: PageNavigatorLevel,
    val onPageChanged: (Int) -> Unit,
    val leftState: j1.q1_2<*>,
    val rightState: j1.q1_2<*>,
    val pageAnimator: j1.o1_2,
    val paginationState: j1.o1_2,
) : (h0.s_2, j1.p_2, Int) -> Unit {
    override fun invoke(scope: h0.s_2, composer: j1.p_2, changed: Int) {
        var flags = changed
        // `and` binds tighter than `==`, so this tests whether bits 1 and 2 are clear; with
        // changed 0, flags becomes 4 or 2 depending on padding.f(scope).
        if (flags and 0x6 == 0) {
            flags = flags or if ((composer as j1.r_2).f(scope)) 4 else 2
        }
        val padding = composer as j1.r_2
        // With flags 2, masking with 0x13 gives 2, which differs from 0x12, so true is passed as
        // the second argument.
        if (padding.a0(flags and 0x1, flags and 0x13 != 0x12)) {
            // Non-short-circuit `or` makes every comparison call run each time, in the same order,
            // whatever the earlier results.
            val layoutInputsChanged = padding.f(loadingState) or
                    padding.f(readerSettings) or
                    padding.d(startPage) or
                    padding.h(pageList) or
                    padding.h(pageMap)
            var layoutCallback = padding.V()
            // Also rebuilt when the stored value is the very object j1.o_2.a, compared by
            // identity.
            if (layoutInputsChanged || layoutCallback === j1.o_2.a) {
                layoutCallback = SurfaceLayoutCallback(
                    readerSettings, startPage, pageMap, pageList,
                    loadingState, leftState, rightState, pageAnimator,
                )
                padding.u0(layoutCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val listModifier = e2.p0_2.m(h0.g2_2.c, layoutCallback as (Any?) -> Unit).j(displayOptions)
            // This set adds mediaSource, pageCount, navigator and onPageChanged to the layout
            // inputs, because PageListContent also captures them.
            val contentChanged = padding.h(pageList) or
                    padding.h(mediaSource) or
                    padding.d(pageCount) or
                    padding.f(navigator) or
                    padding.f(onPageChanged) or
                    padding.f(loadingState) or
                    padding.f(readerSettings) or
                    padding.d(startPage) or
                    padding.h(pageMap)
            var listContent = padding.V()
            if (contentChanged || listContent === j1.o_2.a) {
                listContent = PageListContent(
                    pageList, mediaSource, pageCount, navigator, onPageChanged,
                    loadingState, readerSettings, startPage, pageMap, leftState, rightState, pageAnimator,
                    paginationState,
                )
                padding.u0(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            u5.b_2.b(
                listModifier, readerSettings, pageStyle, null, null, null,
                showFooter, null, listContent as (Any?) -> Unit, padding, 0, 376,
            )
            // Progress indicator while the page surface is not ready.
            if (!loadingState.value) {
                // Each branch passes its own key to j0 and closes with q(false), so both branches
                // make the same pair of calls.
                padding.j0(-899548209)
                g1.s5_2.a(scope.a(x1.q_2.a, x1.c_2.f), 0L, 0f, 0L, 0, 0f, padding, 0, 62)
                padding.q(false)
            } else {
                padding.j0(-2116082108)
                padding.q(false)
            }
        } else {
            padding.d0()
        }
    }
}
