/*
 * Routes one two-argument invoke to eight bodies chosen by variant, using four untyped slots
 * (content, owner, extra, handler) whose meaning changes per variant. Most variants unpack the
 * slots, call j1.t_2.F with a variant-specific constant and forward everything to a content
 * function, passing the first argument as the composer. Variant 1 lays out a settings row
 * directly. The last branch reports a scroll position to the view model without composing
 * anything. The secondary constructors fix both the variant number and which value goes in which
 * slot.
 */
package app.reader.screens

import dramerex.o1_2
import android.graphics.Bitmap
import books.Book
import cards.CardItem
import chapters.Chapter
import controls.OptionRow
import e2.d0_2
import androidx.compose.ui.graphics.Shape as q1_2
import app.charset.j3_2
import app.charset.j9_2
import app.charset.m8_2
import app.charset.n8_2
import app.charset.q8_2
import grid.CardTile
import h0.b2_2
import h0.c2_2
import h0.g2_2
import h0.m1_2
import h0.w_2
import app.serial.mapper.f1_2
import items.ItemRow
import androidx.compose.runtime.CompositionLocalMap as i2_2
import app.utils.d1_2
import options.Option
import reader.BookCover
import reader.CoverStyle
import reader.PageInfo
import reader.ReaderState
import reader.ReaderViewModel
import sections.Section
import settings.SettingsDefaults
import settings.SwitchChangeHandler
import kotlin.Unit as l0_2

/**
 * Private, so slots are filled only through the constructors below. invoke casts the slots back to
 * their types and throws ClassCastException if a slot holds the wrong type.
 */
class ReaderLambda private constructor(
    val variant: Int,
    val enabled: Boolean,
    val content: Any?,
    val owner: Any?,
    val extra: Any?,
    val handler: Any?,
) : i10.e_2 {

    /**
     * Variant 4 stores modifier in content, owner in owner, sheetState in extra and sheetContent
     * in handler, the order Section.content receives them in.
     */
    constructor(owner: i10.a_2, modifier: x1.t_2, enabled: Boolean, sheetState: j3_2, sheetContent: i10.e_2, flags: Int) :
        this(4, enabled, modifier, owner, sheetState, sheetContent)

    constructor(icon: j2.b_2, enabled: Boolean, onCheckedChange: i10.c_2, title: String, subtitle: String?) :
        this(1, enabled, title, icon, onCheckedChange, subtitle)

    /**
     * The generic form takes the variant from the caller; no other constructor produces variants 0
     * or 5.
     */
    constructor(content: Any?, enabled: Boolean, owner: Any?, extra: Any?, handler: u00.h_2, flags: Int, variant: Int) :
        this(variant, enabled, content, owner, extra, handler)

    constructor(book: Book, cover: Bitmap?, style: CoverStyle, enabled: Boolean, onClick: i10.a_2, flags: Int) :
        this(6, enabled, book, onClick, cover, style)

    constructor(modifier: x1.t_2, title: String, enabled: Boolean, onClick: i10.a_2, subtitle: String?, flags: Int) :
        this(2, enabled, title, onClick, modifier, subtitle)

    constructor(option: Option, modifier: x1.t_2, enabled: Boolean, shape: q1_2, onClick: i10.a_2, flags: Int) :
        this(3, enabled, option, onClick, modifier, shape)

    /**
     * Variant 7 falls into the else branch of invoke, with viewModel in content, chapter in owner,
     * pageInfo in extra and readerState in handler.
     */
    constructor(enabled: Boolean, viewModel: ReaderViewModel, chapter: Chapter, pageInfo: PageInfo, readerState: j1.q1_2) :
        this(7, enabled, viewModel, chapter, pageInfo, readerState)

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        val unit = l0_2.a
        when (variant) {
            0 -> {
                val text = content as String
                val lambdaA = owner as i10.a_2
                val lambdaB = extra as i10.a_2
                val lambdaC = handler as i10.a_2
                val p = p1 as j1.p_2
                // Each forwarding variant passes its own constant to j1.t_2.F: 1 here and in
                // variants 2 and 6, 49 in 3, 196609 in 4 and 3073 in 5. None of them reads p2.
                val updatedFlags = j1.t_2.F(1)
                PromptContent.content(text, enabled, lambdaA, lambdaB, lambdaC, p, updatedFlags)
                return unit
            }
            1 -> {
                val icon = owner as j2.b_2
                val onCheckedChange = extra as i10.c_2
                val title = content as String
                val subtitle = handler as String?
                val changed = p2 as Int
                val r = p1 as j1.r_2
                // Two-bit form of the changed test: false only when bits 0-1 equal exactly 2.
                // Changed 2 skips to r.d0(), while changed 3 or 0 builds the row.
                val shouldRun = r.a0(changed and 1, (changed and 3) != 2)
                val applier = r.a
                if (shouldRun) {
                    // This spacing is used for the row padding and for both spacers around the
                    // text column.
                    val spacing = 16f
                    val modifier = x1.q_2.a
                    // Row: icon, title/subtitle column, switch
                    val padded = h0.d_2.u(modifier, spacing)
                    val verticalAlignment: x1.h_2.b_2 = x1.c_2.l
                    val rowPolicy: c2_2 = b2_2.a(h0.j_2.a, verticalAlignment, r, 48)
                    val rowKeyHash = j1.t_2.l(r)
                    val rowLocals: i2_2 = r.l()
                    val rowModifier = m20.b_2.s(r, padded)
                    val factory = x2.i_2.b
                    // Checked once for both row and column: a null applier calls j1.t_2.r() and
                    // throws a NullPointerException before anything is set.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    r.n0()
                    if (r.S) {
                        r.k(factory)
                    } else {
                        r.x0()
                    }
                    val setPolicy = x2.i_2.g
                    j1.t_2.B(setPolicy, r, rowPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, r, rowLocals)
                    val setKeyHash = x2.i_2.j
                    // The key hash is rewritten only when r.S is true or r.V() differs from it;
                    // otherwise the stored value is kept.
                    if (r.S || r.V() != rowKeyHash) {
                        o1_2.h(rowKeyHash, r, rowKeyHash, setKeyHash)
                    }
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, r, rowModifier)
                    b0.p_2.c(icon, null, g2_2.m(modifier, SettingsDefaults.iconSize), null, null, 0.0f, null, r, 432, 120)
                    h0.d_2.f(r, g2_2.q(modifier, spacing))
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weighted = m1_2(1.0f, true)
                    val columnPolicy: w_2 = h0.v_2.a(h0.j_2.c, x1.c_2.n, r, 0)
                    val columnKeyHash = j1.t_2.l(r)
                    val columnLocals: i2_2 = r.l()
                    val columnModifier = m20.b_2.s(r, weighted)
                    r.n0()
                    if (r.S) {
                        r.k(factory)
                    } else {
                        r.x0()
                    }
                    j1.t_2.B(setPolicy, r, columnPolicy)
                    j1.t_2.B(setLocals, r, columnLocals)
                    if (r.S || r.V() != columnKeyHash) {
                        o1_2.h(columnKeyHash, r, columnKeyHash, setKeyHash)
                    }
                    j1.t_2.B(setModifier, r, columnModifier)
                    val titleColor = d0_2.b(0.8f, 14, AppTheme.colors(r).l)
                    val titleStyle: f1_2 = AppTheme.typography(r).h
                    j9_2.b(title, null, titleColor, 0L, m3.l0_2.h, d1_2.y(0.2), null, 0L, 0, false, 0, 0, titleStyle, r, 12779520, 0, 65370)
                    // A null subtitle leaves only the title. Both branches still pair their own
                    // r.j0 constant with r.q(false).
                    if (subtitle != null) {
                        r.j0(-1203079847)
                        val subtitleColor = d0_2.b(0.6f, 14, AppTheme.colors(r).l)
                        val subtitleStyle: f1_2 = AppTheme.typography(r).j
                        j9_2.b(subtitle, null, subtitleColor, 0L, m3.l0_2.f, d1_2.y(0.2), null, 0L, 0, false, 0, 0, subtitleStyle, r, 12779520, 0, 65370)
                        r.q(false)
                    } else {
                        r.j0(-1202740056)
                        r.q(false)
                    }
                    // This pairs with the second r.n0(), so the spacer and switch that follow come
                    // after the column; the final r.q(true) pairs with the first r.n0().
                    r.q(true)
                    h0.d_2.f(r, g2_2.q(modifier, spacing))
                    // The SwitchChangeHandler is rebuilt when onCheckedChange or checked has
                    // changed, or when r.V() equals j1.o_2.a. Otherwise the stored instance is
                    // reused.
                    val callbackChanged = r.f(onCheckedChange)
                    val checked = enabled
                    val invalid = callbackChanged or r.g(checked)
                    var remembered = r.V()
                    if (invalid || remembered == j1.o_2.a) {
                        remembered = SwitchChangeHandler(checked, onCheckedChange)
                        r.u0(remembered)
                    }
                    val onChange = remembered as i10.c_2
                    val switchColors: m8_2
                    // b0.p_2.p(r) chooses between two n8_2.a color sets, each wrapped in its own
                    // r.j0 constant and r.q(false).
                    if (b0.p_2.p(r)) {
                        r.j0(-2048793012)
                        switchColors = n8_2.a(AppTheme.colors(r).a, AppTheme.colors(r).b, d0_2.e, AppTheme.colors(r).l, r)
                        r.q(false)
                    } else {
                        r.j0(-2048401730)
                        switchColors = n8_2.a(d0_2.g, AppTheme.colors(r).a, d0_2.e, d0_2.f, r)
                        r.q(false)
                    }
                    // The switch takes the constructor's enabled flag as its checked value.
                    q8_2.a(checked, onChange, null, false, switchColors, r, 0, 92)
                    r.q(true)
                } else {
                    r.d0()
                }
                return unit
            }
            2 -> {
                val modifier = extra as x1.t_2
                val text = content as String
                val lambda = owner as i10.a_2
                val subtitle = handler as String?
                val p = p1 as j1.p_2
                val updatedFlags = j1.t_2.F(1)
                ItemRow.content(modifier, text, enabled, lambda, subtitle, p, updatedFlags)
                return unit
            }
            3 -> {
                val option = content as Option
                val modifier = extra as x1.t_2
                val shape = handler as q1_2
                val lambda = owner as i10.a_2
                val p = p1 as j1.p_2
                val updatedFlags = j1.t_2.F(49)
                OptionRow.content(option, modifier, enabled, shape, lambda, p, updatedFlags)
                return unit
            }
            4 -> {
                val lambda = owner as i10.a_2
                val modifier = content as x1.t_2
                val sheetState = extra as j3_2
                val inner = handler as i10.e_2
                val p = p1 as j1.p_2
                val updatedFlags = j1.t_2.F(196609)
                Section.content(lambda, modifier, enabled, sheetState, inner, p, updatedFlags)
                return unit
            }
            5 -> {
                val card = content as CardItem
                val icon = owner as Int?
                val modifier = extra as x1.t_2
                val callback = handler as i10.c_2
                val p = p1 as j1.p_2
                val updatedFlags = j1.t_2.F(3073)
                CardTile.content(card, enabled, icon, modifier, callback, p, updatedFlags)
                return unit
            }
            6 -> {
                val book = content as Book
                val bitmap = extra as Bitmap?
                val backdrop = handler as CoverStyle
                val lambda = owner as i10.a_2
                val p = p1 as j1.p_2
                val updatedFlags = j1.t_2.F(1)
                BookCover.content(book, bitmap, backdrop, enabled, lambda, p, updatedFlags)
                return unit
            }
            else -> {
                // In this branch p1 is an item index and p2 a float offset, not a composer and
                // flags.
                val model = content as ReaderViewModel
                val item = owner as Chapter
                val pageInfo = extra as PageInfo
                val state: j1.y3_2 = handler as j1.q1_2
                val index = p1 as Int
                val offset = p2 as Float
                // When disabled, nothing is reported. When enabled, the index is shifted by
                // pageInfo.offset, so offset 10 and index 3 report 13, sent along with the layout
                // from the ReaderState held in state.value.
                if (enabled) {
                    model.updateScroll(item, (state.value as ReaderState).layout, pageInfo.offset + index, offset)
                }
                return unit
            }
        }
    }
}
