/*
 * Implements one two-argument function type whose behavior is picked by id: ids 0 through 18 each
 * have their own branch, and every other id falls into the final branch. Construction fixes arg0
 * and arg1, and each invoke casts them, together with p1 and p2, to the types its branch expects,
 * so a mismatch throws ClassCastException. Most branches treat p1 as a composer and p2 as an Int
 * of flags, call one composable and return Unit; only ids 1 and 3 return a computed value. Several
 * branches build a callback only when a check on a captured argument returns true or composer.V()
 * yields j1.o_2.a, and otherwise reuse the value from composer.V().
 */
package app.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.home.HomeViewModel
import app.home.state.SearchIdle
import app.home.state.SearchUiState
import app.home.ui.HomeScreen
import app.home.ui.HomeScreenSingletons
import app.home.ui.SettingsSection
import app.home.util.isEmptyQuery
import reader.domain.model.Publication
import app.reader.settings.ReaderSettings
import app.reader.settings.ui.ReaderSettingsPanel
import app.settings.SettingsUiState
import app.statistics.StatisticsCard
import app.templates.TemplateDialogState
import app.templates.TemplateResult
import app.ui4.TemplateScreen
import app.theme.AccentActionButton
import app.theme.appColors
import app.theme.appTypography
import app.training.TrainingViewModel
import app.training.action.SectionContentLambda
import app.training.content.DetailsContentLambda
import app.training.details.TrainingDetails
import app.training.model.TrainingColor
import app.training.state.TrainingSection
import app.training.state.TrainingUiState
import app.training.ui.TrainingScreen
import app.training.ui.TrainingScreenSingletons
import app.training.ui.TrainingSectionContent
import app.training.ui.TrainingViewModelLambda
import app.ui.adaptive.LocalWidthSizeClass
import app.ui.adaptive.WidthSizeClass
import com.ralvilin.alexander.ralvilin.R
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref

/**
 * Several two-argument lambda bodies sharing one class; [id] selects the body.
 */
class ComposeLambda(
    val id: Int,
    val arg0: Any?,
    val arg1: Any?
) : (Any?, Any?) -> Any? {

    // The third argument is ignored.
    constructor(arg0: Any?, arg1: Any?, marker: Int, id: Int) : this(id, arg0, arg1)

    /**
     * Dispatch is a chain of id comparisons, so an id of 19, -1 or any other value outside 0..18
     * reaches the final ReaderSettings branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

    if (id == 0) {

        val publication = arg0 as Publication
        val coverImage = arg1 as Bitmap

        // Like ids 7, 12, 14, 17, 18 and the final branch, this one casts p1 to j1.p_2, ignores p2
        // and passes j1.t_2.F with a branch-specific constant as the last argument.
        val composer = p1 as j1.p_2

        PublicationCover(publication, coverImage, composer, j1.t_2.F(1))

        return Unit

    } else if (id == 1) {

        val itemProviderLambda = arg0 as k0.d_2
        val insetPaddings = arg1 as h0.g_2

        val modifier = p1 as v3.d_2
        val constraints = p2 as v3.b_2

        // A width of Int.MAX_VALUE is passed to g0.d_2.a with the grid message; the same value is
        // still read on the next line and used as gridWidth.
        if (v3.b_2.h(constraints.a) == Int.MAX_VALUE) {
            g0.d_2.a("LazyVerticalGrid's width should be bound by parent.")
        }
        val gridWidth = v3.b_2.h(constraints.a)
        // itemProviderLambda.a returns a collection of sizes for gridWidth, and positions is
        // allocated at the same length so insetPaddings.b can write one position per size using
        // Ltr direction; three sizes give a three-slot positions array.
        val sizes = itemProviderLambda.a(modifier, gridWidth, modifier.N(insetPaddings.a())).toIntArray()
        val positions = IntArray(sizes.size)

        insetPaddings.b(modifier, gridWidth, sizes, v3.s_2.Ltr, positions)

        return k0.g0_2(sizes, positions)

    } else if (id == 2) {

        val modifier = arg0 as l0.k0_2
        val actions_ = arg1 as l0.k0_2.a_2

        val composer = p1 as j1.r_2
        val int = p2 as Int

        // The body runs only when composer.a0 accepts the flags; its second argument is false just
        // when the low two bits equal 2, so p2 = 2 or 6 gives false and p2 = 0 or 3 gives true,
        // and otherwise composer.d0() runs. The same gate opens ids 4, 6, 8, 9, 10, 11, 15 and 16.
        if (composer.a0(int and 1, (int and 3) != 2)) {
            val itemProvider = modifier.b.invoke() as l0.l0_2
            // actions_.c holds a cached index and actions_.a the key it should match; the cache is
            // used only if it is below itemProvider.b() and itemProvider.d(index) equals the key.
            // With b() = 5 and a cached 7 the index is out of range, so itemProvider.c(key) is
            // asked instead.
            var index = actions_.c
            val key = actions_.a
            if (index >= itemProvider.b() || !itemProvider.d(index).equals(key)) {
                index = itemProvider.c(key)
                // A lookup result of -1 leaves actions_.c unchanged, so the next call searches
                // again.
                if (index != -1) {
                    actions_.c = index
                }
            }
            // Each branch calls composer.j0 with its own constant before composer.q(false), so
            // both paths make the same pair of calls; only a found index composes the item through
            // l0.q_2.c.
            if (index != -1) {
                composer.j0(-1664741271)
                l0.q_2.c(itemProvider, modifier.a, index, actions_.a, composer, 0)
            } else {
                composer.j0(-1668376610)
            }
            composer.q(false)
            // k0.r_2(actions_, 7) is built again only when composer.h(actions_) returns true or
            // composer.V() gives j1.o_2.a; the result is handed with key to j1.s0_2.a.
            val inner = composer.h(actions_)
            var remembered = composer.V()
            if (inner || remembered == j1.o_2.a) {
                remembered = k0.r_2(actions_, 7)
                composer.u0(remembered)
            }
            j1.s0_2.a(key, remembered as (Any?) -> Any?, composer)
        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 3) {

        val modifier = arg0 as l0.k0_2
        val actions_ = arg1 as l0.s0_2

        val measureScope = p1 as v2.z2_2
        val constraints = p2 as v3.b_2

        // A fresh l0.u0_2 wraps the captured modifier and the measure scope on every call, and the
        // result of actions_.a for constraints.a is returned unchanged.
        return actions_.a(l0.u0_2(modifier, measureScope), constraints.a)

    } else if (id == 4) {

        val modifier = arg0 as r1.f_2
        val actions_ = arg1 as l0.r1_2

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            modifier.invoke(actions_, composer, 0)
        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 5) {

        val target = arg0 as Ref.FloatRef
        val animation = arg1 as j0.a0_2

        val previousValue = p1 as Float

        // Moves target toward p1 by whatever animation.b.a returns for the gap: with target 10f
        // and p1 12f the gap is 2f, and a result of 1.5f would leave target at 11.5f. The FloatRef
        // is a mutable holder, so whoever passed it in sees the new value.
        val velocity = previousValue - target.element

        val targetValue = animation.b.a(velocity)

        target.element += targetValue

        return Unit

    } else if (id == 6) {

        val arg00 = arg0 as TrainingViewModel
        val articleWordsListState_ = arg1 as j1.y3_2

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            // The button is composed only while the TrainingUiState in articleWordsListState_ has
            // isLoading false; a loading state composes nothing but still runs the composer.j0 and
            // composer.q(false) pair.
            if (!(articleWordsListState_.getValue() as TrainingUiState).isLoading) {

                composer.j0(1069021369)

                val inner = composer.h(arg00)
                var onClick = composer.V()
                if (inner || onClick == j1.o_2.a) {
                    onClick = TrainingViewModelLambda(arg00, 2)
                    composer.u0(onClick)
                }

                // The accent color comes from the WidthSizeClass read under LocalWidthSizeClass,
                // and TrainingViewModelLambda(arg00, 2) above is rebuilt only when
                // composer.h(arg00) is true or composer.V() gives j1.o_2.a.
                g1.i3_2.b(
                    onClick as () -> Unit,
                    h0.g2_2.b(x1.q_2.a, 0.0f, 0.0f, 3),
                    null,
                    (composer.j(LocalWidthSizeClass) as WidthSizeClass).accentColor,
                    0L,
                    null,
                    TrainingScreenSingletons.fabContent,
                    composer,
                    12582960,
                    116,
                )

            } else {
                composer.j0(1069651785)
            }
            composer.q(false)

        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 7) {

        val modifier = arg0 as TrainingViewModel
        val articleWordsListState_ = arg1 as x1.t_2

        val composer = p1 as j1.p_2

        TrainingScreen(modifier, articleWordsListState_, composer, j1.t_2.F(1))

        return Unit

    } else if (id == 8) {

        val modifier = arg0 as TrainingSection
        val actions_ = arg1 as (Any?, Any?, Any?) -> Any?

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            // Unlike ids 2 and 6, the change check here is composer.f;
            // SectionContentLambda(actions_, 1) is rebuilt only when it returns true or
            // composer.V() gives j1.o_2.a.
            val inner = composer.f(actions_)
            var content = composer.V()
            if (inner || content == j1.o_2.a) {
                content = SectionContentLambda(actions_, 1)
                composer.u0(content)
            }

            TrainingSectionContent(modifier, content as (Any?, Any?, Any?) -> Any?, composer, 0)
        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 9) {

        val arg00 = arg0 as TrainingUiState
        val onEvent = arg1 as (Any?) -> Any?

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {

            // The five fields are read in one order but passed to TrainingDetails as title,
            // timestamp, category, level and then exercises.
            val text = arg00.exercises
            val screenModifier = arg00.title
            val useDarkTheme = arg00.timestamp
            val isExerciseGroup = arg00.category
            val navigationGraphTheme = arg00.level

            // Four callbacks are each read through their own composer.V() call and rebuilt only
            // when composer.f(onEvent) is true or that call gives j1.o_2.a; all wrap the same
            // onEvent, with j1.b4_2 for items and CallbackLambda ids 19, 20 and 21 for the rest.
            val inner = composer.f(onEvent)
            var onItem = composer.V()
            if (inner || onItem == j1.o_2.a) {
                onItem = j1.b4_2(6, onEvent)
                composer.u0(onItem)
            }

            val inner2 = composer.f(onEvent)
            var pageHeader = composer.V()
            if (inner2 || pageHeader == j1.o_2.a) {
                pageHeader = CallbackLambda(19, onEvent)
                composer.u0(pageHeader)
            }

            val inner3 = composer.f(onEvent)
            var actions_2 = composer.V()
            if (inner3 || actions_2 == j1.o_2.a) {
                actions_2 = CallbackLambda(20, onEvent)
                composer.u0(actions_2)
            }

            val inner4 = composer.f(onEvent)
            var signInViewModel = composer.V()
            if (inner4 || signInViewModel == j1.o_2.a) {
                signInViewModel = CallbackLambda(21, onEvent)
                composer.u0(signInViewModel)
            }

            // The trailing content from r1.g_2.e wraps a new DetailsContentLambda(onEvent, 2)
            // passed with -859652974, and unlike the four callbacks it is not gated by composer.f
            // here.
            TrainingDetails(
                screenModifier,
                useDarkTheme,
                isExerciseGroup,
                navigationGraphTheme,
                text,
                onItem as (Any?, Any?) -> Any?,
                pageHeader as () -> Unit,
                actions_2 as () -> Unit,
                signInViewModel as () -> Unit,
                r1.g_2.e(-859652974, DetailsContentLambda(onEvent, 2), composer),
                composer,
                805306368,
            )

        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 10) {

        val arg00 = arg0 as StatisticsCard
        val dateTimeFormatter = arg1 as DateTimeFormatter

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            val composableLambda = x1.c_2.o
            val measurePolicy = h0.v_2.a(h0.j_2.c, composableLambda, composer, 48)
            val hashCode = composer.T.hashCode()
            val l = composer.l()
            val b = m20.b_2.s(composer, x1.q_2.a)
            val nodeFactory = x2.i_2.b
            // If composer.a is null, j1.t_2.r() is called and a NullPointerException is thrown, so
            // nothing below runs.
            if (composer.a == null) {
                j1.t_2.r()
                throw NullPointerException()
            }
            composer.n0()
            // composer.S picks between composer.k(nodeFactory) and composer.x0(); either way the
            // five j1.t_2 calls that follow apply the measure policy, l, hashCode and b.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.x0()
            }
            j1.t_2.B(x2.i_2.g, composer, measurePolicy)
            j1.t_2.B(x2.i_2.f, composer, l)
            j1.t_2.q(composer, hashCode, x2.i_2.j)
            j1.t_2.x(composer, x2.i_2.k)
            j1.t_2.B(x2.i_2.d, composer, b)
            // Texts follow top to bottom: the title string, a 12f gap from h0.d_2.f, the exercise
            // count, the caption at 0.5f through b2.k.a, a 16f gap and the formatted month.
            val color = appColors(composer).textPrimary
            val parse = he.f0_2.a0(R.string.the_most_productive_month, composer)
            val z = m20.d1_2.z(16)
            val fillMaxWidth = h0.g2_2.e(x1.q_2.a, 1.0f)
            val y = h0.d_2.y(fillMaxWidth, 0.0f, 16f, 0.0f, 0.0f, 13)
            val xVar = t3.x_2.e
            g1.j9_2.c(
                parse, y, color, z, m3.l0_2.h, null, 0L, t3.x_2(xVar), 0L, 0, false, 0, 0, null,
                composer, 1597488, 0, 261032
            )
            h0.d_2.f(composer, h0.g2_2.g(x1.q_2.a, 12f))
            // arg0 must be a StatisticsCard.MostProductiveMonth; any other StatisticsCard throws
            // ClassCastException here, after the title text has already been emitted.
            val monthCard = arg00 as StatisticsCard.MostProductiveMonth
            val b3 = monthCard.record
            val b4 = b3.exerciseCount.toString()
            val z2 = m20.d1_2.z(32)
            val h = m3.l0_2.i
            g1.j9_2.c(
                b4, null, appColors(composer).accent, z2, h, null, 0L, t3.x_2(xVar), 0L, 0, false, 0, 0, null,
                composer, 1597440, 0, 261034
            )
            val a1 = he.f0_2.a0(R.string.course_result_exercises, composer)
            val a3 = appTypography(composer).caption
            val color2 = appColors(composer).textSecondary
            g1.j9_2.c(
                a1, b2.k.a(x1.q_2.a, 0.5f), color2, 0L, m3.l0_2.f, null, 0L, t3.x_2(xVar), 0L, 0, false, 0, 0, a3,
                composer, 1572912, 0, 129976
            )
            h0.d_2.f(composer, h0.g2_2.g(x1.q_2.a, 16f))
            val color3 = appColors(composer).textPrimary
            // The record's month is formatted with the captured DateTimeFormatter, so its pattern
            // and locale are fixed where this lambda was constructed.
            val format2 = b3.month.format(dateTimeFormatter).toString()
            val a = appTypography(composer).body
            g1.j9_2.c(
                format2, h0.d_2.y(x1.q_2.a, 0.0f, 0.0f, 0.0f, 16f, 7), color3, 0L, m3.l0_2.g, null, 0L,
                t3.x_2(xVar), 0L, 0, false, 0, 0, a, composer, 1572912, 0, 129976
            )
            // composer.q(true) follows the last text, pairing with composer.n0() above.
            composer.q(true)
        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 11) {

        val arg00 = arg0 as HomeViewModel
        val articleWordsListState_ = arg1 as j1.y3_2

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            // The button shows only for a Results state that is not searching and does not have
            // both an empty query and null or empty items; SearchIdle always hides it. Non-empty
            // items with isSearching false show it, and any Results with isSearching true hides
            // it.
            val CommandReceiver = when (val term = articleWordsListState_.getValue() as SearchUiState) {
                is SearchUiState.Results ->
                    !(isEmptyQuery(term.query) && term.items.isNullOrEmpty()) && !term.isSearching
                SearchIdle -> false
            }

            if (CommandReceiver) {
                composer.j0(676082755)

                val content = HomeScreenSingletons.fabContent
                val b1 = composer.h(arg00)
                var onClick = composer.V()
                if (b1 || onClick == j1.o_2.a) {
                    // ViewModelLambda(arg00, 26) is rebuilt only when composer.h(arg00) is true or
                    // composer.V() gives j1.o_2.a.
                    onClick = ViewModelLambda(arg00, 26)
                    composer.u0(onClick)
                }
                val fabModifier = h0.g2_2.b(x1.q_2.a, 0.0f, 0.0f, 3)
                AccentActionButton(
                    390,
                    0,
                    (composer.j(LocalWidthSizeClass) as WidthSizeClass).accentColor,
                    onClick as () -> Unit,
                    content,
                    composer,
                    fabModifier,
                )

            } else {
                composer.j0(676602656)
            }
            composer.q(false)
        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 12) {

        val modifier = arg0 as HomeViewModel
        val articleWordsListState_ = arg1 as x1.t_2

        val composer = p1 as j1.p_2

        HomeScreen(modifier, articleWordsListState_, composer, j1.t_2.F(49))

        return Unit

    } else if (id == 13) {

        val dialogState_ = arg0 as TemplateDialogState
        val actions_ = arg1 as (Any?) -> Any?

        val title = p1 as String

        val color = p2 as TrainingColor

        val template = dialogState_.screenType

        // Only CUSTOM_TRAINING_TEMPLATE_SETTINGS yields TemplateResult.Custom; every other
        // screenType yields Regular with the same title and color.
        val customTrainingTemplateData = if (template == TemplateScreen.CUSTOM_TRAINING_TEMPLATE_SETTINGS) {
            TemplateResult.Custom(title, color)
        } else {
            TemplateResult.Regular(title, color)
        }

        // The return value of actions_ is dropped, and this branch returns Unit.
        actions_.invoke(customTrainingTemplateData)

        return Unit

    } else if (id == 14) {

        val modifier = arg0 as SettingsUiState
        val articleWordsListState_ = arg1 as x1.t_2

        val composer = p1 as j1.p_2

        SettingsSection(modifier, articleWordsListState_, composer, j1.t_2.F(49))

        return Unit

    } else if (id == 15) {

        val arg00 = arg0 as String
        val arg01 = arg1 as String

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            u3.a_2.c(arg00, arg01, composer)
        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 16) {

        val modifier = arg0 as x0.e_2
        val arg01 = arg1 as t0.h_2

        val composer = p1 as j1.r_2
        val int = p2 as Int

        if (composer.a0(int and 1, (int and 3) != 2)) {
            // The state comes from j1.t_2.i over nm.d_2 naming the data method of x0.e_2 on
            // modifier, and is rebuilt only when composer.f(modifier) is true or composer.V()
            // gives j1.o_2.a; its current value is read on every call and cast to t0.d_2.
            val inner = composer.f(modifier)
            var dataState = composer.V()

            if (inner || dataState == j1.o_2.a) {
                dataState = j1.t_2.i(
                    nm.d_2(
                        0, modifier, x0.e_2::class.java, "data",
                        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 19
                    )
                )
                composer.u0(dataState)
            }
            v0.i_2.a(arg01, (dataState as j1.y3_2).getValue() as t0.d_2, composer, 0)

        } else {
            composer.d0()
        }

        return Unit

    } else if (id == 17) {

        val modifier = arg0 as t0.h_2
        val arg01 = arg1 as t0.d_2

        val composer = p1 as j1.p_2

        v0.i_2.a(modifier, arg01, composer, j1.t_2.F(1))

        return Unit

    } else if (id == 18) {

        val modifier = arg0 as v0.o_2
        val arg01 = arg1 as Drawable

        val composer = p1 as j1.p_2

        modifier.d(arg01, composer, j1.t_2.F(49))

        return Unit

    } else {

        val modifier = arg0 as x1.t_2
        val arg01 = arg1 as ReaderSettings

        val composer = p1 as j1.p_2

        // Here arg0 must be an x1.t_2 and arg1 a ReaderSettings, for every id outside 0..18.
        ReaderSettingsPanel(modifier, arg01, composer, j1.t_2.F(7))

        return Unit

    }

    }
}
