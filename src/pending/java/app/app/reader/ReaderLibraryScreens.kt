@file:JvmName("ReaderLibraryScreens")
package app.reader

import dramerex.tq_2
import android.graphics.Bitmap
import com.ralvilin.alexander.ralvilin.R
import library.LibraryFilter
import library.LibraryItem

fun libraryEmpty(modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val c = composer as j1.r_2
    c.l0(1927325092)
    val applier = c.a
    val dirty = (if (c.f(modifier)) 4 else 2) or changed
    // With one parameter the mask is 3. A value of exactly 2 means modifier failed the check and
    // bit 0 is clear.
    if (c.a0(dirty and 1, (dirty and 3) != 2)) {
        val fillMax = h0.g2_2.e(modifier, 1.0f)
        val boxPolicy = h0.p_2.d(x1.c_2.f, false)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, fillMax)
        val factory = x2.i_2.b
        // An empty c.a leads to the j1.t_2.r() call before any node is started.
        if (applier == null) {
            j1.t_2.r()
        }
        c.n0()
        // When c.S is set, a node is created with factory. Otherwise c.x0() is called instead.
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        val setPolicy = x2.i_2.g
        j1.t_2.B(setPolicy, c, boxPolicy)
        val setLocals = x2.i_2.f
        j1.t_2.B(setLocals, c, localMap)
        val setKeyHash = x2.i_2.j
        j1.t_2.q(c, keyHash, setKeyHash)
        val setHash = x2.i_2.k
        j1.t_2.x(c, setHash)
        val setModifier = x2.i_2.d
        j1.t_2.B(setModifier, c, materialized)
        // Centered column holding the title and the explanatory body text
        val centerHorizontally = x1.c_2.o
        // The column uses a vertical arrangement of h0.j_2.c and is centred horizontally.
        val columnPolicy = h0.v_2.a(h0.j_2.c, centerHorizontally, c, 48)
        val columnKeyHash = c.T.hashCode()
        val columnLocalMap = c.l()
        val companion = x1.q_2.a
        val columnMaterialized = m20.b_2.s(c, companion)
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(setPolicy, c, columnPolicy)
        j1.t_2.B(setLocals, c, columnLocalMap)
        tq_2.x(columnKeyHash, c, setKeyHash, c, setHash)
        j1.t_2.B(setModifier, c, columnMaterialized)
        g1.j9_2.c(he.f0_2.a0(R.string.reader_empty_library_title, c), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, (c.j(g1.eb_2.a) as g1.db_2).f, c, 0, 0, 131070)
        val body = he.f0_2.a0(R.string.reader_empty_library_body, c)
        // The body text is placed 8 units below the title and uses colour s from the scheme.
        g1.j9_2.c(body, h0.d_2.y(companion, 0.0f, 8, 0.0f, 0.0f, 13), (c.j(g1.t1_2.a) as g1.s1_2).s, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, c, 48, 0, 262136)
        // There are two closes here, one for the inner column and one for the outer box.
        c.q(true)
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ao.j_2(modifier, changed, 12)
    }
}

fun loadFailed(changed: Int, onRetry: i10.a_2, composer: j1.p_2, modifier: x1.t_2) {
    val c = composer as j1.r_2
    c.l0(1915763157)
    val applier = c.a
    val dirty = (if (c.h(onRetry)) 4 else 2) or changed or (if (c.f(modifier)) 32 else 16)
    // 0x13 against 18 (0x12) covers two parameters. onRetry uses 2 or 4 and modifier uses 16 or
    // 32, so a change to either one runs the body.
    if (c.a0(dirty and 1, (dirty and 0x13) != 18)) {
        val fillMax = h0.g2_2.e(modifier, 1.0f)
        val boxPolicy = h0.p_2.d(x1.c_2.f, false)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, fillMax)
        val factory = x2.i_2.b
        if (applier == null) {
            j1.t_2.r()
        }
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        val setPolicy = x2.i_2.g
        j1.t_2.B(setPolicy, c, boxPolicy)
        val setLocals = x2.i_2.f
        j1.t_2.B(setLocals, c, localMap)
        val setKeyHash = x2.i_2.j
        j1.t_2.q(c, keyHash, setKeyHash)
        val setHash = x2.i_2.k
        j1.t_2.x(c, setHash)
        val setModifier = x2.i_2.d
        j1.t_2.B(setModifier, c, materialized)
        // Centered column holding the error text and the retry button
        val centerHorizontally = x1.c_2.o
        val columnPolicy = h0.v_2.a(h0.j_2.c, centerHorizontally, c, 48)
        val columnKeyHash = c.T.hashCode()
        val columnLocalMap = c.l()
        val companion = x1.q_2.a
        val columnMaterialized = m20.b_2.s(c, companion)
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(setPolicy, c, columnPolicy)
        j1.t_2.B(setLocals, c, columnLocalMap)
        tq_2.x(columnKeyHash, c, setKeyHash, c, setHash)
        j1.t_2.B(setModifier, c, columnMaterialized)
        g1.j9_2.c(he.f0_2.a0(R.string.reader_library_load_failed, c), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, (c.j(g1.eb_2.a) as g1.db_2).f, c, 0, 0, 131070)
        // The retry button is placed 16 units below the error text.
        val retryModifier = h0.d_2.y(companion, 0.0f, 16, 0.0f, 0.0f, 13)
        // The onRetry bits (0xe) are passed on unchanged, together with fixed flags.
        b9.p_2.a(onRetry, retryModifier, false, null, null, null, null, null, q3_2.f, c, (dirty and 0xe) or 0x30000030, 508)
        c.q(true)
        // There are two closes here, one for the column and one for the box opened above.
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ev.f_2(changed, onRetry, modifier)
    }
}

fun emptyFilter(modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val c = composer as j1.r_2
    c.l0(1830117467)
    val dirty = (if (c.f(modifier)) 4 else 2) or changed
    if (c.a0(dirty and 1, (dirty and 3) != 2)) {
        val fillMax = h0.g2_2.e(modifier, 1.0f)
        val boxPolicy = h0.p_2.d(x1.c_2.f, false)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, fillMax)
        val factory = x2.i_2.b
        if (c.a == null) {
            j1.t_2.r()
        }
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(x2.i_2.g, c, boxPolicy)
        j1.t_2.B(x2.i_2.f, c, localMap)
        j1.t_2.q(c, keyHash, x2.i_2.j)
        j1.t_2.x(c, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, c, materialized)
        // The empty-filter message uses typography style j. The other messages use f.
        g1.j9_2.c(he.f0_2.a0(R.string.reader_empty_filter, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                0, (c.j(g1.eb_2.a) as g1.db_2).j, c, 0, 0, 131070)
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ao.j_2(modifier, changed, 11)
    }
}

fun libraryBookCard(item: LibraryItem, loadCover: i10.f_2, onIntent: i10.c_2, composer: j1.p_2, changed: Int) {
    val c = composer as j1.r_2
    c.l0(596432658)
    val dirty = changed or (if (c.h(item)) 4 else 2) or (if (c.h(loadCover)) 32 else 16) or (if (c.h(onIntent)) 256 else 128)
    // The body is skipped only when the masked bits equal 146 (0x92). This happens when bit 0 is
    // clear and bits 1, 4 and 7 are set, which are the 2, 16 and 128 values given to item,
    // loadCover and onIntent when their checks fail. A check that passes sets 4, 32 or 256 instead
    // and clears that bit, so the card is drawn again.
    if (c.a0(dirty and 1, (dirty and 0x93) != 146)) {
        val book = item.book
        val progress = item.progress
        // The measured cover size is reset whenever the screen density changes
        val densityChanged = c.c((c.j(y2.n1_2.h) as v3.d_2).density)
        var sizeSlot = c.V()
        val empty = j1.o_2.a
        // The cover size slot is replaced when density changes or when the slot is still empty. It
        // is reset to Zero so that a size measured at the old density is not reused.
        if (densityChanged || sizeSlot === empty) {
            sizeSlot = j1.t_2.s(ReaderCoverSize.Zero)
            c.u0(sizeSlot)
        }
        val coverSize = sizeSlot as j1.q1_2
        val bookId = book.id
        val metadata = book.metadata
        val cover = metadata.cover
        val authors = metadata.authors
        val path = book.path
        val size = coverSize.value as ReaderCoverSize
        val coverKey = u00.m_2(path, size)
        // The cover producer is rebuilt when loadCover, book or the size slot changes. The
        // coverKey below also includes the current size, so a new measurement leads to a new load.
        val producerChanged = c.h(loadCover) or c.h(book) or c.f(coverSize)
        var producerSlot = c.V()
        if (producerChanged || producerSlot === empty) {
            producerSlot = d0.i3_2(loadCover, book, coverSize, null, 2)
            c.u0(producerSlot)
        }
        // bookId, cover and coverKey are passed alongside the producer.
        val bitmapState = j1.t_2.u(bookId, cover, coverKey, producerSlot as i10.e_2, c)
        val palette = metadata.palette
        val colors: CoverColors
        // Without a palette the card uses the shared DefaultCoverColors.
        if (palette != null) {
            colors = coverColors(palette)
        } else {
            colors = DefaultCoverColors
        }
        val interactionSlot = c.V()
        val interactionSource = (if (interactionSlot === empty) tq_2.e(c) else interactionSlot) as f0.j_2
        var scaleSlot = c.V()
        // The scale slot is created once at 1.0 and kept across recompositions. pressEffect and
        // layerBlock both depend on this same instance.
        if (scaleSlot === empty) {
            scaleSlot = z.c_2.a(1.0f)
            c.u0(scaleSlot)
        }
        val scale = scaleSlot as z.b_2
        val scaleChanged = c.h(scale)
        var pressEffect = c.V()
        // The press effect is recreated only when scale changes. interactionSource is not compared
        // here.
        if (scaleChanged || pressEffect === empty) {
            pressEffect = g1.o7_2(interactionSource, scale, null, 16)
            c.u0(pressEffect)
        }
        j1.s0_2.e(pressEffect as i10.e_2, c, interactionSource)
        val companion = x1.q_2.a
        val fillWidth = h0.g2_2.e(companion, 1.0f)
        // Bits 0x380 belong to onIntent. A value of 256 means its check passed, so the click
        // action is rebuilt. It is also rebuilt when the check on item passes.
        val clickChanged = ((dirty and 0x380) == 256) or c.h(item)
        var clickSlot = c.V()
        if (clickChanged || clickSlot === empty) {
            clickSlot = r7_2(1, onIntent, item)
            c.u0(clickSlot)
        }
        val clickable = b0.d0_2.b(fillWidth, interactionSource, null, false, null, clickSlot as i10.a_2, 28)
        val arrangement = h0.j_2.c
        val columnPolicy = h0.v_2.a(arrangement, x1.c_2.n, c, 0)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, clickable)
        val factory = x2.i_2.b
        if (c.a == null) {
            j1.t_2.r()
        }
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(x2.i_2.g, c, columnPolicy)
        j1.t_2.B(x2.i_2.f, c, localMap)
        j1.t_2.q(c, keyHash, x2.i_2.j)
        j1.t_2.x(c, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, c, materialized)
        val bitmap = bitmapState.value as Bitmap?
        val coverTitle = metadata.title
        // The ratio 0.6666667 is 2/3, which fixes the cover height from the full width.
        val coverModifier = h0.d_2.g(h0.g2_2.e(companion, 1.0f), 0.6666667f)
        val sizeChanged = c.f(coverSize)
        var sizeCallback = c.V()
        // The size callback writes into coverSize. It is rebuilt only when that slot object
        // changes.
        if (sizeChanged || sizeCallback === empty) {
            sizeCallback = d0.y2_2(coverSize, 4)
            c.u0(sizeCallback)
        }
        val measuredCover = v2.n0_2.i(coverModifier, sizeCallback as i10.c_2)
        val layerScaleChanged = c.h(scale)
        var layerBlock = c.V()
        if (layerScaleChanged || layerBlock === empty) {
            layerBlock = g1.y4(scale, 1)
            c.u0(layerBlock)
        }
        val scaledCover = e2.p0_2.m(measuredCover, layerBlock as i10.c_2)
        val colorSchemeLocal = g1.t1_2.a
        val coverFrame = b9.p_2.K(e2.d0_2.b(0.3f, 14, (c.j(colorSchemeLocal) as g1.s1_2).B), scaledCover)
        var coverAuthorLabel = c.V()
        // This label builder is remembered once with no keys, so it never changes after it is
        // first stored.
        if (coverAuthorLabel === empty) {
            coverAuthorLabel = i7_2(2)
            c.u0(coverAuthorLabel)
        }
        val coverAuthors = v00.i0_2.V(authors, null, null, null, 0, coverAuthorLabel as i10.c_2, 31)
        // An author string that fails s10.g0_2.K is passed as null instead of as an empty line.
        v10.f0_2.g(bitmap, coverTitle, coverFrame, if (s10.g0_2.K(coverAuthors)) null else coverAuthors, colors.background, colors.content, false, c, 0, 64)
        val title = metadata.title
        val titleModifier = h0.d_2.y(companion, 0.0f, 10, 0.0f, 0.0f, 13)
        val typographyLocal = g1.eb_2.a
        val baseTitleStyle = (c.j(typographyLocal) as g1.db_2).h
        // The title style copies the base style and changes the line height to 20.
        val titleStyle = i3.f1_2.a(baseTitleStyle, 0L, 0L, m3.l0_2.n, null, 0L, 0, m20.d1_2.z(20), null, null, 16646139)
        val ellipsis = t3.j0_2.c
        // The title is limited to 2 lines and ends with an ellipsis.
        g1.j9_2.c(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, ellipsis, false, 2, 0, titleStyle, c, 48, 24960, 110588)
        var authorLabel = c.V()
        if (authorLabel === empty) {
            authorLabel = i7_2(3)
            c.u0(authorLabel)
        }
        val joinedAuthors = v00.i0_2.V(authors, null, null, null, 0, authorLabel as i10.c_2, 31)
        val authorLine = if (s10.g0_2.K(joinedAuthors)) null else joinedAuthors
        if (authorLine == null) {
            // Each branch has its own group key (…251 and …250). This keeps the slots of the
            // author text separate from the empty branch.
            c.j0(-1753292251)
            c.q(false)
        } else {
            c.j0(-1753292250)
            val authorModifier = h0.d_2.y(companion, 0.0f, 8, 0.0f, 0.0f, 13)
            val authorStyle = (c.j(typographyLocal) as g1.db_2).o
            // The author line is limited to 1 line and ends with an ellipsis.
            g1.j9_2.c(authorLine, authorModifier, (c.j(colorSchemeLocal) as g1.s1_2).s, 0L, null, null, 0L, null, 0L, ellipsis, false, 1, 0, authorStyle, c, 48,
                    24960, 110584)
            c.q(false)
        }
        // A progress of 0 or below shows no percentage row. Both branches still open and close
        // their own groups.
        if (progress > 0) {
            c.j0(-1752921490)
            // The 48 passed here sets the modifier bits that progressPercent does not check
            // itself.
            progressPercent(progress, 48, c, h0.d_2.y(companion, 0.0f, 4, 0.0f, 0.0f, 13))
            c.q(false)
        } else {
            c.j0(-1752756198)
            c.q(false)
        }
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ao.l_2(item, loadCover, onIntent, changed, 19)
    }
}

fun libraryFilterTabs(selectedFilter: LibraryFilter, onSelect: i10.c_2, modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val c = composer as j1.r_2
    c.l0(-1788175030)
    // The filter is compared by ordinal, not by identity.
    val dirty = changed or (if (c.d(selectedFilter.ordinal)) 4 else 2) or (if (c.h(onSelect)) 32 else 16)
    if (c.a0(dirty and 1, (dirty and 0x93) != 146)) {
        val scrollModifier = b0.k2_2.b(modifier, b0.k2_2.a(c), false)
        val spacing = h0.j_2.i(8)
        val rowPolicy = h0.b2_2.a(spacing, x1.c_2.k, c, 6)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, scrollModifier)
        val factory = x2.i_2.b
        if (c.a == null) {
            j1.t_2.r()
        }
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(x2.i_2.g, c, rowPolicy)
        j1.t_2.B(x2.i_2.f, c, localMap)
        j1.t_2.q(c, keyHash, x2.i_2.j)
        j1.t_2.x(c, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, c, materialized)
        val allSelected = selectedFilter == LibraryFilter.ALL
        // Bits 0x70 belong to onSelect, and 32 means its check passed. All three tab actions are
        // then rebuilt together.
        val onSelectBits = dirty and 0x70
        var allClick = c.V()
        val empty = j1.o_2.a
        if (onSelectBits == 32 || allClick === empty) {
            allClick = c8_2(6, onSelect)
            c.u0(allClick)
        }
        val allClickAction = allClick as i10.a_2
        val allLabel = q3_2.c
        val companion = x1.q_2.a
        // Each tab is drawn with the same modifier built from companion and 1.
        g1.i1_2.e(allSelected, allClickAction, allLabel, h0.g2_2.v(companion, 1), false, null, null, null, null, c, 3456, 4080)
        val readingSelected = selectedFilter == LibraryFilter.READING
        var readingClick = c.V()
        if (onSelectBits == 32 || readingClick === empty) {
            readingClick = c8_2(7, onSelect)
            c.u0(readingClick)
        }
        g1.i1_2.e(readingSelected, readingClick as i10.a_2, q3_2.d, h0.g2_2.v(companion, 1), false, null, null, null, null, c, 3456, 4080)
        val completedSelected = selectedFilter == LibraryFilter.COMPLETED
        var completedClick = c.V()
        if (onSelectBits == 32 || completedClick === empty) {
            completedClick = c8_2(8, onSelect)
            c.u0(completedClick)
        }
        g1.i1_2.e(completedSelected, completedClick as i10.a_2, q3_2.e, h0.g2_2.v(companion, 1), false, null, null, null, null, c, 3456, 4080)
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ao.l_2(changed, 18, selectedFilter, onSelect, modifier)
    }
}

fun loading(modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val c = composer as j1.r_2
    c.l0(470273621)
    val dirty = (if (c.f(modifier)) 4 else 2) or changed
    if (c.a0(dirty and 1, (dirty and 3) != 2)) {
        val fillMax = h0.g2_2.e(modifier, 1.0f)
        val boxPolicy = h0.p_2.d(x1.c_2.f, false)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, fillMax)
        val factory = x2.i_2.b
        if (c.a == null) {
            j1.t_2.r()
        }
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(x2.i_2.g, c, boxPolicy)
        j1.t_2.B(x2.i_2.f, c, localMap)
        j1.t_2.q(c, keyHash, x2.i_2.j)
        j1.t_2.x(c, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, c, materialized)
        // No arguments are given, so every default of g1.s5_2.a applies.
        g1.s5_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, c, 0, 63)
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ao.j_2(modifier, changed, 10)
    }
}

fun readerScreen(uiState: ReaderLibraryUiState, loadCover: i10.f_2, onIntent: i10.c_2, modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val c = composer as j1.r_2
    c.l0(258070020)
    val dirty = changed or (if (c.h(uiState)) 4 else 2) or (if (c.h(loadCover)) 32 else 16) or (if (c.h(onIntent)) 256 else 128) or
            (if (c.f(modifier)) 2048 else 1024)
    // Same skip rule with four parameters. 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 (0x492)
    // requires the no-change values 2, 16, 128 and 1024 for uiState, loadCover, onIntent and
    // modifier.
    if (c.a0(dirty and 1, (dirty and 0x493) != 1170)) {
        val screenModifier = modifier.j(h0.g2_2.c)
        // System insets are only applied when the state asks for them; otherwise no insets are used
        val insets: h0.t2_2
        if (uiState.applyWindowInsets) {
            c.j0(173112962)
            insets = h1.i_2.k(c)
            c.q(false)
        } else {
            c.j0(173178062)
            c.q(false)
            // When the state does not ask for insets, all four sides are 0.
            insets = h0.g0_2(0, 0, 0, 0)
        }
        // The two content lambdas are keyed by fixed numbers. They capture onIntent, and uiState,
        // onIntent and loadCover, respectively.
        g1.f6_2.a(screenModifier, null, null, null, r1.g_2.e(-75640693, j1.b4_2(4, onIntent), c), 0, 0L, 0L, insets,
                r1.g_2.e(-751753389, cs.f_2(uiState, onIntent, loadCover, 3), c), c, 805330944, 238)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ej.x_2(uiState, loadCover, onIntent, modifier, changed, 3)
    }
}

fun progressPercent(progress: Int, changed: Int, composer: j1.p_2, modifier: x1.t_2) {
    val c = composer as j1.r_2
    c.l0(1461889076)
    val dirty = (if (c.d(progress)) 4 else 2) or changed
    // Only progress is checked here. Bit 4 for modifier has to come from changed, and
    // libraryBookCard passes 48 (0x30), which sets it. Any other caller must set that bit itself,
    // or the body never skips.
    if (c.a0(dirty and 1, (dirty and 0x13) != 18)) {
        val tint = (c.j(g1.t1_2.a) as g1.s1_2).s
        val centerVertically = x1.c_2.l
        val rowPolicy = h0.b2_2.a(h0.j_2.i(4), centerVertically, c, 54)
        val keyHash = c.T.hashCode()
        val localMap = c.l()
        val materialized = m20.b_2.s(c, modifier)
        val factory = x2.i_2.b
        if (c.a == null) {
            j1.t_2.r()
        }
        c.n0()
        if (c.S) {
            c.k(factory)
        } else {
            c.x0()
        }
        j1.t_2.B(x2.i_2.g, c, rowPolicy)
        j1.t_2.B(x2.i_2.f, c, localMap)
        j1.t_2.q(c, keyHash, x2.i_2.j)
        j1.t_2.x(c, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, c, materialized)
        g1.o3_2.a(d3.b_2.a(R.drawable.reader_library_progress_icon, 0, c), null, h0.g2_2.m(x1.q_2.a, 16), tint, c,
                440, 0)
        // The shown percentage is clamped to 0..100
        g1.j9_2.c(he.f0_2.b0(R.string.reader_percent, arrayOf<Any>(p10.n_2.e(progress, 0, 100)), c), null, tint, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, (c.j(g1.eb_2.a) as g1.db_2).o, c, 0, 0, 131066)
        c.q(true)
    } else {
        c.d0()
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = ao.i_2(progress, modifier, changed, 2)
    }
}
