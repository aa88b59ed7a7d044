/*
 * Runs one of twenty-one behaviours, chosen by the switchId given at construction, behind a single
 * three-argument invoke. Each case casts captured1, captured2 and the three invoke arguments to
 * its own types, so the creator must pair each id with matching values. Any other type throws
 * ClassCastException. Most cases take composer as the second argument and a changed-bits Int as
 * the third. They run their body only when composer.a0 allows it and otherwise call composer.d0.
 * They cache lambdas and objects across calls by storing them with composer.u0 whenever composer.V
 * returns the empty marker. Cases 0 and 15 return a modifier value and case 13 returns a Float;
 * every other case returns unit.
 */
package b1

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.compose.k2_2
import catalog.CatalogEntry
import catalogui.CatalogItemsKt
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import components.IconButtonsKt
import course.HomeViewModel
import coursestate.HomeState
import dimens.ScreenInsets
import exercise.centre.ExerciseCentreViewModel
import exercisecentrestate.ExerciseCentreLoading
import exercisecentrestate.ExerciseCentreState
import exerciseplay.ExercisePlayViewModel
import exerciseplaystate.ExercisePlayStage
import exerciseplaystate.ExercisePlayState
import app.charset.db_2
import app.charset.eb_2
import app.charset.j9_2
import app.charset.qa_2
import h0.g2_2
import app.data.query.m3_2
import androidx.compose.runtime.State as y3_2
import labels.TextContentLambda
import language.LanguageViewModel
import languagescreen.LanguageScreenKt
import app.language.LanguageState
import menu.IndexedCallbackLambda
import app.background.PremiumViewModel
import premiumactive.PremiumActiveScreenKt
import premiumscreen.PremiumLoadingScreenKt
import premiumscreen.PremiumOfferKt
import premiumstate.PremiumLoadingState
import premiumstate.PremiumState
import reader.BookHeaderKt
import reader.HandleIntentReference
import reader.IntStateLambda
import reader.ItemCallbackLambda
import reader.PaceUpdateBlock
import reader.ReaderControlsKt
import reader.ReaderState
import reader.ReaderViewModel
import readermodel.BookInfo
import readermodel.ReaderPaceConfig
import readerpanel.ReaderPanel
import theme.AppColors
import theme.AppTheme
import trainingui.ExerciseCentreScreenKt
import trainingui.HomeScreenKt
import trainingui.TrainingLambdas
import trainingui.ViewModelActionLambda

/** Several composable and callback lambdas merged into one class; [switchId] selects the body. */
class x0_2(
    @JvmField val switchId: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : i10.f_2<Any?, Any?, Any?, Any?> {

    /**
     * The four locals are read on every call, whichever case runs; each case uses only the ones it
     * needs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val id = switchId
        val rectangleShape = e2.p0_2.b
        val modifierCompanion = x1.q_2.a
        val empty = j1.o_2.a
        val unit = u00.l0_2.a
        // Ids 0 to 19 have their own branch; any other value, including a negative one, falls
        // through to the final else branch.
        when (id) {
            0 -> {
                // Builds the magnifier modifier. It keeps the centre as state, animates toward it,
                // and hands platformMagnifier a lambda that reads the current animated position.
                val magnifierCenter = captured1 as i10.a_2<*>
                val platformMagnifier = captured2 as i10.c_2<Any?, Any?>
                val composer = p2 as j1.r_2
                // This j0 group is closed by the q(false) just before the return; without that
                // call the group would stay open when the result is handed back.
                composer.j0(759876635)
                var centerValue = composer.V()
                // The centre state is built only on the first run, from magnifierCenter; later
                // runs read the stored value.
                if (centerValue === empty) {
                    centerValue = j1.t_2.i(magnifierCenter)
                    composer.u0(centerValue)
                }
                val center = centerValue as y3_2
                var animatableValue = composer.V()
                if (animatableValue === empty) {
                    // The animatable starts at the centre's value at creation time, so the first
                    // frame shows no movement.
                    val initialOffset = (center.value as d2.e_2).a
                    animatableValue = z.b_2(d2.e_2(initialOffset), b1_2.b, d2.e_2(b1_2.c), null, 8, null)
                    composer.u0(animatableValue)
                }
                val animatable = animatableValue as z.b_2
                val animatableChanged = composer.h(animatable)
                var effect = composer.V()
                // The effect is rebuilt whenever composer.h reports that animatable changed, and
                // on the first run.
                if (animatableChanged || effect === empty) {
                    effect = a8.f1_2(center, animatable, null, 4)
                    composer.u0(effect)
                }
                // The effect is started with unit as its key, so a new key never restarts it; only
                // a new effect object does.
                j1.s0_2.e(effect as i10.e_2<*, *, *>, composer, unit)
                val animationState = animatable.c
                val stateChanged = composer.f(animationState)
                var currentPosition = composer.V()
                // A new position lambda is stored only when animationState changes, so
                // platformMagnifier keeps receiving the same lambda between those changes.
                if (stateChanged || currentPosition === empty) {
                    currentPosition = y0_2(animationState, 0)
                    composer.u0(currentPosition)
                }
                val result = platformMagnifier.invoke(currentPosition as i10.a_2<*>) as x1.t_2
                composer.q(false)
                return result
            }
            1 -> {
                // Shows the language screen inside the given padding and routes its intents to the
                // view model.
                val viewModel = captured1 as LanguageViewModel
                val state = captured2 as y3_2
                val padding = p1 as h0.v1_2
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                // Add the "changed" bits for the padding parameter when the caller did not supply them.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // Worked example: changed 0 with padding unchanged becomes 2, and 2 and 0x13 is 2,
                // not 18, so the body runs. Changed 18 already has bits in mask 6, stays 18, and
                // 18 and 0x13 equals 18, so the second argument is false.
                if (composer.a0(changed and 1, (changed and 0x13) != 18)) {
                    // The screen modifier is g2_2.c with the padding applied, so content starts
                    // inside the insets the caller passes.
                    val screenModifier = h0.d_2.t(g2_2.c, padding)
                    val value = state.value as LanguageState
                    val viewModelChanged = composer.h(viewModel)
                    var onIntent = composer.V()
                    // The bound onHandleIntent reference is stored once per view model, so
                    // LanguageContent gets the same callback object until viewModel changes.
                    if (viewModelChanged || onIntent === empty) {
                        val reference = androidx.room.t_2(
                            1, viewModel, LanguageViewModel::class.java, "onHandleIntent",
                            "onHandleIntent(Lcom/aldario/ralvilin/profile/language/mvi/LanguageIntent;)V",
                            0, 14,
                        )
                        composer.u0(reference)
                        onIntent = reference
                    }
                    LanguageScreenKt.LanguageContent(screenModifier, value, onIntent as i10.c_2<*, *>, composer, 0)
                } else {
                    composer.d0()
                }
                return unit
            }
            2 -> {
                val menuBuilder = captured2 as i10.c_2<Any?, Any?>
                // Builds a menu: the scope object is created once, refilled by menuBuilder on
                // every run, then drawn with colors.
                val colors = captured1 as c0.c_2
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    var scopeValue = composer.V()
                    if (scopeValue === empty) {
                        scopeValue = c0.g_2(c0.b_2.b)
                        composer.u0(scopeValue)
                    }
                    val scope = scopeValue as c0.g_2
                    // Clearing before menuBuilder runs means the scope holds only what this run
                    // adds, not entries from earlier runs.
                    scope.b.clear()
                    menuBuilder.invoke(scope)
                    scope.a(colors, composer, 0)
                } else {
                    composer.d0()
                }
                return unit
            }
            3 -> {
                // Shows text inside a box whose density is scaled to the box width.
                val density = captured1 as v3.d_2
                val text = captured2 as String
                val scope = p1 as h0.u_2
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.a0(changed and 1, (changed and 0x13) != 18)) {
                    // Scale the density so that the content is laid out as if the box were 200 dp wide.
                    val widthScale = scope.c() / 200.0f
                    val localDensity = y2.n1_2.h
                    // Worked example: scope.c() of 100 gives widthScale 0.5; with a density of 2.0
                    // the scaled density is 1.0, halving sizes compared with a 200 wide box.
                    val scaledDensity = density.density * widthScale
                    j1.t_2.a(
                        localDensity.c(v3.e_2(scaledDensity, 1.0f)),
                        r1.g_2.e(-833956801, TextContentLambda(text, 0), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.d0()
                }
                return unit
            }
            4 -> {
                // Hands waiter.d to the mutex: it is first recorded on mutex through e20.b_2.j,
                // and only then passed to mutex.b; the order keeps the record in place before b
                // runs.
                val mutex = captured1 as e20.b_2
                val waiter = captured2 as e20.b_2.a_2
                e20.b_2.j.set(mutex, waiter.d)
                mutex.b(waiter.d)
                return unit
            }
            5 -> {
                // Emits one menu row per option. Each option must be a String, and an empty list
                // emits nothing.
                val options = captured1 as List<*>
                val onSelect = captured2 as i10.c_2<*, *>
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    options.forEachIndexed { index, option ->
                        val text = option as String
                        // Each row gets the menuBackground colour from the theme, drawn with
                        // rectangleShape.
                        val itemModifier = b0.p_2.h(
                            modifierCompanion,
                            (composer.j(AppTheme.LocalAppColors) as AppColors).menuBackground,
                            rectangleShape,
                        )
                        val itemText = r1.g_2.e(-160607226, TextContentLambda(text, 2), composer)
                        // Kotlin's Boolean or does not short-circuit, so both composer.f and
                        // composer.d run every time. The onClick is rebuilt when either onSelect
                        // or the index changes.
                        val callbackChanged = composer.f(onSelect) or composer.d(index)
                        var onClick = composer.V()
                        if (callbackChanged || onClick === empty) {
                            onClick = IndexedCallbackLambda(onSelect, index, 0)
                            composer.u0(onClick)
                        }
                        g1.s_2.b(itemText, onClick as i10.a_2<*>, itemModifier, false, null, null, composer, 6)
                    }
                } else {
                    composer.d0()
                }
                return unit
            }
            6 -> {
                // Shows the premium area in a full-size box inside the padding. It picks the
                // loading, active or offer screen from the current state.
                val viewModel = captured1 as PremiumViewModel
                val state = captured2 as y3_2
                val paddings = p1 as h0.v1_2
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(paddings)) 4 else 2)
                }
                if (composer.a0(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize = g2_2.c
                    val boxModifier = h0.d_2.t(fillMaxSize, paddings)
                    val measurePolicy = h0.p_2.d(x1.c_2.b, false)
                    val keyHash = j1.t_2.l(composer)
                    val localMap = composer.l()
                    val materializedModifier = m20.b_2.s(composer, boxModifier)
                    val nodeFactory = x2.i_2.b
                    // When composer.a is null, j1.t_2.r is called before the node is opened.
                    if (composer.a == null) {
                        j1.t_2.r()
                    }
                    composer.n0()
                    // If composer.S is set, a new node is made through k with nodeFactory;
                    // otherwise x0 is called. The B calls that follow then apply measurePolicy,
                    // localMap and the modifier in that order.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(x2.i_2.g, composer, measurePolicy)
                    j1.t_2.B(x2.i_2.f, composer, localMap)
                    val setKeyHash = x2.i_2.j
                    // The key hash is written only when S is set or the stored value differs from
                    // keyHash, which avoids a write on unchanged runs.
                    if (composer.S || composer.V() != keyHash) {
                        dramerex.o1_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    j1.t_2.B(x2.i_2.d, composer, materializedModifier)
                    val value = state.value as PremiumState
                    // All three screens share one modifier chain: full size, the theme's
                    // screenBackground with rectangleShape, then ScreenInsets.contentPadding.
                    if (value is PremiumLoadingState) {
                        composer.j0(245411743)
                        PremiumLoadingScreenKt.PremiumLoadingScreen(
                            h0.d_2.t(
                                b0.p_2.h(fillMaxSize, (composer.j(AppTheme.LocalAppColors) as AppColors).screenBackground, rectangleShape),
                                ScreenInsets.contentPadding,
                            ),
                            composer,
                            0,
                        )
                        composer.q(false)
                    } else {
                        // Any state other than loading or Loaded is not handled; z8_2.m builds the
                        // exception that is thrown here.
                        if (value !is PremiumState.Loaded) {
                            throw z8_2.m(composer, -823369106, false)
                        }
                        composer.j0(245778132)
                        // Loaded with isPremium shows the active screen; Loaded without it shows
                        // the offer, which also needs the intent callback.
                        if (value.isPremium) {
                            composer.j0(245805009)
                            PremiumActiveScreenKt.PremiumActiveScreen(
                                h0.d_2.t(
                                    b0.p_2.h(fillMaxSize, (composer.j(AppTheme.LocalAppColors) as AppColors).screenBackground, rectangleShape),
                                    ScreenInsets.contentPadding,
                                ),
                                composer,
                                0,
                            )
                            composer.q(false)
                        } else {
                            composer.j0(246134105)
                            val viewModelChanged = composer.h(viewModel)
                            var onIntent = composer.V()
                            if (viewModelChanged || onIntent === empty) {
                                onIntent = androidx.room.t_2(
                                    1, viewModel, PremiumViewModel::class.java, "onHandleIntent",
                                    "onHandleIntent(Lcom/drabevia/ralvilin/premium/presentation/mvi/PremiumIntent;)V",
                                    0, 16,
                                )
                                composer.u0(onIntent)
                            }
                            PremiumOfferKt.PremiumOffer(
                                value,
                                onIntent as i10.c_2<*, *>,
                                h0.d_2.t(
                                    b0.p_2.h(fillMaxSize, (composer.j(AppTheme.LocalAppColors) as AppColors).screenBackground, rectangleShape),
                                    ScreenInsets.contentPadding,
                                ),
                                composer,
                                0,
                            )
                            composer.q(false)
                        }
                        composer.q(false)
                    }
                    // q(true) closes the node opened by n0 above, after both nested groups have
                    // been closed with q(false).
                    composer.q(true)
                } else {
                    composer.d0()
                }
                return unit
            }
            7 -> {
                // Draws the title and the subtitle as two text lines.
                val title = captured1 as String
                val subtitle = captured2 as String
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    val localTypography = eb_2.a
                    val titleStyle = (composer.j(localTypography) as db_2).o
                    // The title uses the o style from the typography local and the s colour from
                    // g1.t1_2.a.
                    j9_2.c(
                        title, null, (composer.j(g1.t1_2.a) as g1.s1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 131066,
                    )
                    // The subtitle gets the k style and a modifier from h0.d_2.y with the 4f
                    // value; 48 is passed as its changed flags.
                    j9_2.c(
                        subtitle, h0.d_2.y(x1.q_2.a, 0.0f, 4f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, (composer.j(localTypography) as db_2).k, composer, 48, 0, 131068,
                    )
                } else {
                    composer.d0()
                }
                return unit
            }
            8 -> {
                // Shows the item for a given index by calling itemContent with the index and the
                // item list.
                val itemContent = captured1 as i10.f_2<Any?, Any?, Any?, Any?>
                val items = captured2 as List<*>
                val index = p1 as Int
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The index is an Int, so it is compared with composer.d rather than
                    // composer.f.
                    changed = changed or (if (composer.d(index)) 4 else 2)
                }
                if (composer.a0(changed and 1, (changed and 0x13) != 18)) {
                    // The index goes through p10.n_2.e with 0 and v00.z_2.h(items) before reaching
                    // itemContent, not directly.
                    itemContent.invoke(p10.n_2.e(index, 0, v00.z_2.h(items)), composer, 0)
                } else {
                    composer.d0()
                }
                return unit
            }
            9 -> {
                // Handles a pace change from the reader. It does nothing unless the pace settings
                // panel is open.
                val viewModel = captured1 as ReaderViewModel
                val paceConfig = captured2 as ReaderPaceConfig
                val pace = p1 as Int
                val step = p2 as Int?
                val enabled = p3 as Boolean?
                val state = viewModel.uiState.value as ReaderState
                // With any other panel open, the pace, step and enabled values of this call are
                // dropped.
                if (state.openPanel == ReaderPanel.PACE_SETTINGS) {
                    val job = viewModel.paceJob
                    // Start a new update only when none is running.
                    if (job == null || !job.isActive) {
                        // paceKey is read before launch and passed into the block, so the block
                        // sees the key as it was when this call started. A call made while a job
                        // is still active is dropped, not queued.
                        val key = viewModel.paceKey
                        viewModel.paceJob = viewModel.launchInScope(
                            PaceUpdateBlock(viewModel, key, state, enabled, paceConfig, pace, step, null),
                        )
                    }
                }
                return unit
            }
            10 -> {
                // Passes menu content a close lambda built from menuState.
                val menuContent = captured1 as r1.f_2
                val menuState = captured2 as j1.q1_2
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    var closeMenu = composer.V()
                    // The close lambda is built only on the first run; later runs reuse it even if
                    // menuState is a different object.
                    if (closeMenu === empty) {
                        closeMenu = qa_2(menuState, 6)
                        composer.u0(closeMenu)
                    }
                    menuContent.invoke(closeMenu as i10.a_2<*>, composer, 6)
                } else {
                    composer.d0()
                }
                return unit
            }
            11 -> {
                // Lays out a row with the font-size label, the decrease button, the current size
                // and the increase button.
                val colorScheme = captured1 as g1.s1_2
                val fontSizeStep = captured2 as j1.o1_2
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    val verticalAlignment = x1.c_2.l
                    val rowPolicy = h0.b2_2.a(h0.j_2.a, verticalAlignment, composer, 48)
                    // This row takes its key hash from composer.T.hashCode(), and its node setup
                    // also calls t_2.q and t_2.x.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = m20.b_2.s(composer, modifierCompanion)
                    val nodeFactory = x2.i_2.b
                    if (composer.a == null) {
                        j1.t_2.r()
                    }
                    composer.n0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(x2.i_2.g, composer, rowPolicy)
                    j1.t_2.B(x2.i_2.f, composer, localMap)
                    j1.t_2.q(composer, keyHash, x2.i_2.j)
                    j1.t_2.x(composer, x2.i_2.k)
                    j1.t_2.B(x2.i_2.d, composer, materializedModifier)
                    val label = he.f0_2.a0(R.string.reader_font_size, composer)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = h0.m1_2(1.0f, true)
                    val labelSize = m20.d1_2.z(14)
                    j9_2.c(
                        label, weight, colorScheme.s, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262120,
                    )
                    val decreaseDescription = he.f0_2.a0(R.string.reader_decrease_text_size, composer)
                    val stepState = fontSizeStep as m3_2
                    // Decrease is enabled only above step 0, so the step cannot go below zero
                    // through this button.
                    val canDecrease = stepState.j() > 0
                    val decreaseChanged = composer.f(fontSizeStep)
                    var onDecrease = composer.V()
                    if (decreaseChanged || onDecrease === empty) {
                        // Both buttons wrap the same fontSizeStep; the last argument, 1 or 2,
                        // picks which IntStateLambda body runs.
                        onDecrease = IntStateLambda(fontSizeStep, 1)
                        composer.u0(onDecrease)
                    }
                    ReaderControlsKt.FontSizeButton("A\u2212", decreaseDescription, canDecrease, onDecrease as i10.a_2<*>, composer, 6)
                    // Each step adds 2 points to the 14 pt base size.
                    val sizeText = he.f0_2.b0(R.string.reader_font_size_points, arrayOf<Any>(stepState.j() * 2 + 14), composer)
                    // The size text is drawn at 16 with weight m3.l0_2.n, while the label uses 14.
                    val fontWeight = m3.l0_2.n
                    val sizeTextSize = m20.d1_2.z(16)
                    j9_2.c(
                        sizeText, h0.d_2.w(modifierCompanion, 12f, 0.0f, 2), 0L, sizeTextSize, fontWeight, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262060,
                    )
                    val increaseDescription = he.f0_2.a0(R.string.reader_increase_text_size, composer)
                    // Increase is enabled only below step 7. Worked range: step 0 shows 14 and
                    // step 7 shows 7 times 2 plus 14, which is 28.
                    val canIncrease = stepState.j() < 7
                    val increaseChanged = composer.f(fontSizeStep)
                    var onIncrease = composer.V()
                    if (increaseChanged || onIncrease === empty) {
                        onIncrease = IntStateLambda(fontSizeStep, 2)
                        composer.u0(onIncrease)
                    }
                    ReaderControlsKt.FontSizeButton("A+", increaseDescription, canIncrease, onIncrease as i10.a_2<*>, composer, 6)
                    composer.q(true)
                } else {
                    composer.d0()
                }
                return unit
            }
            12 -> {
                // Shows the book header with its cover; a null cover is passed through unchanged.
                val book = captured1 as BookInfo
                val cover = captured2 as Bitmap?
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    BookHeaderKt.BookHeader(book, cover, composer, 0)
                } else {
                    composer.d0()
                }
                return unit
            }
            13 -> {
                // Chooses which bound a pager fling snaps to.
                val pagerState = captured1 as m0.b_2
                // The layout direction matters only for horizontal pagers, where right-to-left
                // flips the fling direction.
                val layoutDirection = captured2 as v3.s_2
                val velocity = p1 as Float
                val lowerBound = p2 as Float
                var upperBound = p3 as Float
                var isForward = true
                val forwardByVelocity = wd.p0_2.E(pagerState, velocity)
                // In vertical or left-to-right layouts the velocity result is used as is.
                // Otherwise a forward result becomes false and a backward one stays true,
                // inverting it.
                if (pagerState.l().e == d0.u1_2.Vertical || layoutDirection == v3.s_2.Ltr) {
                    isForward = forwardByVelocity
                } else if (forwardByVelocity) {
                    isForward = false
                }
                val pageSizeWithSpacing = pagerState.l().b
                val offsetFraction: Float
                // A page size of zero would divide by zero, so the offset fraction is set to 0
                // instead.
                if (pageSizeWithSpacing == 0) {
                    offsetFraction = 0.0f
                } else {
                    offsetFraction = wd.p0_2.t(pagerState) / pageSizeWithSpacing
                }
                // Worked example: an offset fraction of 2.7 gives a fractional part of about 0.7;
                // -2.7 gives about -0.7, and abs is applied below.
                val fractionPart = offsetFraction - offsetFraction.toInt()
                val snapDirection = v10.f0_2.p(velocity, pagerState.q)
                // With no snap direction from velocity, the choice falls to distance. Past half a
                // page the pager goes backward; past the threshold it goes forward; otherwise it
                // uses the nearer bound.
                if (snapDirection == 0) {
                    val useLower = if (Math.abs(fractionPart) > 0.5f) {
                        !isForward
                    } else if (Math.abs(offsetFraction) >= Math.abs(Math.min(pagerState.q.m0(m0.f0_2.a), pagerState.n() / 2.0f) / pagerState.n())) {
                        isForward
                    } else {
                        // When both tests fail, the bound with the smaller absolute value wins.
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    if (useLower) {
                        upperBound = lowerBound
                    }
                } else if (snapDirection != e0.e_2.b) {
                    if (snapDirection == e0.e_2.c) {
                        upperBound = lowerBound
                    } else {
                        upperBound = 0.0f
                    }
                }
                return upperBound
            }
            14 -> {
                // Shows a catalog entry button that reports its entry to onEntrySelected when
                // clicked.
                val onEntrySelected = captured2 as i10.c_2<*, *>
                val entry = captured1 as CatalogEntry
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    // The non-short-circuit or calls both composer.f and composer.h, so the click
                    // lambda is rebuilt when either the callback or the entry changes.
                    val argumentsChanged = composer.f(onEntrySelected) or composer.h(entry)
                    var onClick = composer.V()
                    if (argumentsChanged || onClick === empty) {
                        onClick = ItemCallbackLambda(16, onEntrySelected, entry)
                        composer.u0(onClick)
                    }
                    CatalogItemsKt.CatalogEntryButton(0, onClick as i10.a_2<*>, composer, null)
                } else {
                    composer.d0()
                }
                return unit
            }
            15 -> {
                val onEvent = captured2 as i10.c_2<*, *>
                // Builds the pointer-input modifier. It ties interactionSource to a shared holder
                // and to handler code that reports events to onEvent.
                val interactionSource = captured1 as f0.j_2
                val composer = p2 as j1.r_2
                composer.j0(-102778667)
                // The coroutine scope and the holder are each created once and reused, so the
                // effect and the handler share one holder.
                var scopeValue = composer.V()
                if (scopeValue === empty) {
                    scopeValue = j1.s0_2.j(composer)
                    composer.u0(scopeValue)
                }
                val coroutineScope = scopeValue as v10.c0_2
                var holderValue = composer.V()
                if (holderValue === empty) {
                    holderValue = j1.t_2.s(null)
                    composer.u0(holderValue)
                }
                val holder = holderValue as j1.q1_2
                // Wrapping onEvent through j1.t_2.z lets the handler reach a newer onEvent without
                // being keyed on the raw callback.
                val currentOnEvent = j1.t_2.z(onEvent, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposableEffect = composer.V()
                // The effect is rebuilt only when interactionSource changes, and j1.s0_2.a also
                // receives interactionSource as its key.
                if (sourceChanged || disposableEffect === empty) {
                    disposableEffect = q0.q1_2(0, holder, interactionSource)
                    composer.u0(disposableEffect)
                }
                j1.s0_2.a(interactionSource, disposableEffect as i10.c_2<*, *>, composer)
                // All three change checks run, and any change to scope, source or the wrapped
                // callback rebuilds the handler.
                val handlerChanged = composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(currentOnEvent)
                var handler = composer.V()
                if (handlerChanged || handler === empty) {
                    handler = q0.s1_2(coroutineScope, holder, interactionSource, currentOnEvent)
                    composer.u0(handler)
                }
                val result = r2.t0_2.b(modifierCompanion, interactionSource, handler as PointerInputEventHandler)
                composer.q(false)
                return result
            }
            16 -> {
                // Resolves a typeface for one span style and sets it on the spannable over the
                // range from start to end.
                val spannable = captured1 as Spannable
                val typefaceResolver = captured2 as i7.b_2
                val spanStyle = p1 as i3.s0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                var fontWeight = spanStyle.c
                // A missing weight falls back to m3.l0_2.l, a missing style to 0, and missing
                // synthesis to m3.f0_2.e.
                if (fontWeight == null) {
                    fontWeight = m3.l0_2.l
                }
                val fontStyle = spanStyle.d
                var fontStyleValue = 0
                if (fontStyle != null) {
                    fontStyleValue = fontStyle.a
                }
                val resolvedStyle = m3.d0_2(fontStyleValue)
                val fontSynthesis = spanStyle.e
                val fontSynthesisValue: Int
                if (fontSynthesis != null) {
                    fontSynthesisValue = fontSynthesis.a
                } else {
                    fontSynthesisValue = m3.f0_2.e
                }
                val typeface = typefaceResolver.b(fontFamily, fontWeight, resolvedStyle, m3.f0_2(fontSynthesisValue)) as Typeface
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range does not take this span.
                spannable.setSpan(l3.m_2(typeface), start, end, 33)
                return unit
            }
            17 -> {
                // Shows the exercise centre, either its loading content or its content with
                // intents sent to the view model.
                val viewModel = captured1 as ExerciseCentreViewModel
                val state = captured2 as y3_2
                val padding = p1 as h0.v1_2
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.a0(changed and 1, (changed and 0x13) != 18)) {
                    val value = state.value as ExerciseCentreState
                    // Loading is compared with == against the ExerciseCentreLoading object; any
                    // state that is neither it nor Content leads to the thrown exception.
                    if (value == ExerciseCentreLoading) {
                        composer.j0(892053039)
                        ExerciseCentreScreenKt.ExerciseCentreLoadingContent(0, 0, composer, h0.d_2.t(g2_2.c, padding))
                        composer.q(false)
                    } else {
                        if (value !is ExerciseCentreState.Content) {
                            throw z8_2.m(composer, -1495246721, false)
                        }
                        composer.j0(892306371)
                        // Only the Content branch wraps the padded modifier with k2_2.b, passing
                        // k2_2.a(composer) and true.
                        val contentModifier = k2_2.b(h0.d_2.t(modifierCompanion, padding), k2_2.a(composer), true)
                        val viewModelChanged = composer.h(viewModel)
                        var onIntent = composer.V()
                        if (viewModelChanged || onIntent === empty) {
                            val reference = HandleIntentReference(
                                1, viewModel, ExerciseCentreViewModel::class.java, "onHandleIntent",
                                "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/centre/centre/mvi/ExerciseCentreIntent;)V",
                                0, 13,
                            )
                            composer.u0(reference)
                            onIntent = reference
                        }
                        ExerciseCentreScreenKt.ExerciseCentreContent(value, onIntent as i10.c_2<*, *>, contentModifier, composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.d0()
                }
                return unit
            }
            18 -> {
                // Shows the settings toolbar button only while the play stage is PLAY_SETTINGS.
                val viewModel = captured1 as ExercisePlayViewModel
                val state = captured2 as y3_2
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    if ((state.value as ExercisePlayState).stage == ExercisePlayStage.PLAY_SETTINGS) {
                        composer.j0(-100811254)
                        val viewModelChanged = composer.h(viewModel)
                        var onClick = composer.V()
                        if (viewModelChanged || onClick === empty) {
                            // The click lambda wraps viewModel with variant 3 and is rebuilt only
                            // when viewModel changes.
                            onClick = ViewModelActionLambda(viewModel, 3)
                            composer.u0(onClick)
                        }
                        IconButtonsKt.ToolbarIconButton(
                            onClick as i10.a_2<*>, null, false, null, null, TrainingLambdas.settingsButtonContent,
                            composer, 1572864, 62,
                        )
                        composer.q(false)
                    } else {
                        // The other stage still opens and closes its own empty group, under a
                        // different key from the button branch.
                        composer.j0(-100369194)
                        composer.q(false)
                    }
                } else {
                    composer.d0()
                }
                return unit
            }
            19 -> {
                // Shows the home content filled to size inside the padding, sending its intents to
                // the view model.
                val viewModel = captured1 as HomeViewModel
                val state = captured2 as j1.q1_2
                val padding = p1 as h0.v1_2
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.a0(changed and 1, (changed and 0x13) != 18)) {
                    val value = state.value as HomeState
                    val viewModelChanged = composer.h(viewModel)
                    var onIntent = composer.V()
                    if (viewModelChanged || onIntent === empty) {
                        val reference = HandleIntentReference(
                            1, viewModel, HomeViewModel::class.java, "onHandleIntent",
                            "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/course/mvi/HomeScreenIntent;)V",
                            0, 16,
                        )
                        composer.u0(reference)
                        onIntent = reference
                    }
                    // The modifier is g2_2.c with the padding, the same pattern used for the
                    // language screen.
                    HomeScreenKt.HomeContent(value, onIntent as i10.c_2<*, *>, h0.d_2.t(g2_2.c, padding), composer, 0)
                } else {
                    composer.d0()
                }
                return unit
            }
            else -> {
                // Passes captured1 as the element, together with the context from the third
                // argument, to b9.p_2.j along with the callback.
                val onUndeliveredElement = captured2 as i10.c_2<*, *>
                val context = p3 as y00.i_2
                b9.p_2.j(onUndeliveredElement, captured1, context)
                return unit
            }
        }
    }

    /**
     * Builds an instance with the arguments reordered: block becomes captured2 and captured
     * becomes captured1. The else branch relies on this when it reads captured2 as the callback.
     */
    constructor(block: i10.c_2<*, *>, captured: Any?, switchId: Int) : this(switchId, captured, block)
}
