/*
 * Packs thirty function bodies into one two-argument function: invoke switches on the integer c,
 * fixed at construction, and runs the matching body. Values 0 to 28 are matched explicitly and
 * anything else falls to a last body. Bodies 0 to 3 and 28 read fields from the second argument
 * and return them; 28 turns a ReaderNavigationStore's current screen into a route name and
 * argument. The other numbered bodies cast their arguments to j1.r_2 and Int, pass bits of that
 * Int to a0, and then either build content from resources, theme values and sample data or call
 * d0. Some bodies store l0_2 objects through V and u0 so that later runs reuse them.
 */
package i3

import chart.ChartPeriod
import colors.AppColors
import app.theme.ColorTokens
import com.ralvilin.alexander.ralvilin.R
import exercises.ExerciseType
import app.charset.db_2
import app.charset.eb_2
import app.charset.j9_2
import app.charset.o3_2
import app.charset.s1_2
import app.charset.t1_2
import h0.g2_2
import java.util.Locale
import kotlin.random.Random
import app.data.mode.ComplexFieldConfig
import app.data.mode.GreenDotConfig
import app.data.mode.LineOfSightFieldType
import app.data.mode.MideLiaConfig
import navigation.DetailsScreen
import navigation.ImportScreen
import navigation.LibraryScreen
import navigation.ReaderNavigationStore
import navigation.ReaderRoute
import navigation.ReadingScreen
import reader.ReaderScreenContent
import training.Loading
import training.TrainingEntry
import melsarel.Cents
import melsarel.ZenbeTiaCentreState
import trainingscreen.StandaloneTrainingCentreScreen
import app.ui.theme.AppTypography
import typography.LocalAppTypography

/** Several lambda bodies in one class; [c] selects which body runs. */
class q0_2 : Function2<Any?, Any?, Any?> {
    /**
     * Read by invoke on every call to pick the body. It is assigned only in the constructors and
     * never changed, so one instance always runs the same body.
     */
    @JvmField
    val c: Int

    /**
     * The marker byte is ignored and only c is kept. Any c outside 0 to 28, including a negative
     * value, sends invoke to the last body, which expects a j1.p_2 as its first argument.
     */
    constructor(marker: Byte, c: Int) {
        this.c = c
    }

    /**
     * Both arguments are typed Any? and cast inside each body, so a value of the wrong type for
     * the selected c fails with ClassCastException at run time rather than at compile time. Bodies
     * 0 to 3 and 28 return data; every other body returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (c) {
            0 -> {
                // Returns field a of the t3.n_2 passed as second; first is not read.
                return (second as t3.n_2).a
            }
            1 -> {
                // first is not cast-checked beyond u1.a_2 and is handed unchanged to p0_2.a,
                // together with value.a wrapped in a new t3.h0_2 and r0_2.e.
                val scope = first as u1.a_2
                val value = second as t3.f0_2
                // The resulting list holds the p0_2.a result at index 0 and value.b at index 1.
                return arrayListOf(p0_2.a(t3.h0_2(value.a), r0_2.e, scope), value.b)
            }
            2 -> {
                // Returns field a of second; first is not read.
                return (second as t3.h0_2).a
            }
            3 -> {
                val value = second as j0.b0_2
                // Builds a two-element list by calling j() on e.a and then on e.b of the j0.b0_2,
                // in that order.
                return listOf(value.e.a.j(), value.e.b.j())
            }
            4 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                // changed and 1 keeps the lowest bit, and the second argument is false only when
                // the two lowest bits equal 2. For example, changed = 2 passes 0 and false, and
                // changed = 3 passes 1 and true. When a0 returns false only d0 runs; on true this
                // body does nothing further. Bodies 5 and 17 are identical.
                if (!composer.a0(changed and 1, (changed and 3) != 2)) {
                    composer.d0()
                }
                return Unit
            }
            5 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (!composer.a0(changed and 1, (changed and 3) != 2)) {
                    composer.d0()
                }
                return Unit
            }
            6 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                // Same a0 test as above. On true, the icon, its string-resource description and
                // e2.d0_2.g go to o3_2.b; otherwise only d0 runs. Bodies 7, 8, 9 and 16 repeat
                // this with other icons and strings, and 8 and 9 are identical.
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val icon = d1.f_2.a()
                    val description = he.f0_2.a0(R.string.access_dialog_close_button, composer)
                    o3_2.b(icon, description, null, e2.d0_2.g, composer, 3072, 4)
                } else {
                    composer.d0()
                }
                return Unit
            }
            7 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val icon = d1.l_2.a()
                    val description = he.f0_2.a0(R.string.action_edit, composer)
                    o3_2.b(icon, description, null, e2.d0_2.g, composer, 3072, 4)
                } else {
                    composer.d0()
                }
                return Unit
            }
            8 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val icon = d1.r_2.a()
                    val description = he.f0_2.a0(R.string.action_restart, composer)
                    o3_2.b(icon, description, null, e2.d0_2.g, composer, 3072, 4)
                } else {
                    composer.d0()
                }
                return Unit
            }
            9 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val icon = d1.r_2.a()
                    val description = he.f0_2.a0(R.string.action_restart, composer)
                    o3_2.b(icon, description, null, e2.d0_2.g, composer, 3072, 4)
                } else {
                    composer.d0()
                }
                return Unit
            }
            10 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // uppercase(Locale.ROOT) gives the same result on every device locale, so the
                    // label does not follow locale-specific casing rules such as the Turkish
                    // dotted and dotless i.
                    val text = he.f0_2.a0(R.string.action_start, composer).uppercase(Locale.ROOT)
                    j9_2.c(
                        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            11 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val text = he.f0_2.a0(R.string.delete_custom_exercise_set_title, composer)
                    // Color and style are read through composer.j and cast to AppColors and
                    // AppTypography, so a value of another type provided under these keys would
                    // throw. Body 12 reads them the same way, and body 13 uses screenTitle instead
                    // of dialogTitle.
                    val color = (composer.j(ColorTokens.shapes) as AppColors).textColor
                    val style = (composer.j(LocalAppTypography) as AppTypography).dialogTitle
                    j9_2.c(
                        text, null, color, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1572864, 0, 131002
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            12 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val text = he.f0_2.a0(R.string.restart_custom_exercise_set_title, composer)
                    val color = (composer.j(ColorTokens.shapes) as AppColors).textColor
                    val style = (composer.j(LocalAppTypography) as AppTypography).dialogTitle
                    j9_2.c(
                        text, null, color, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1572864, 0, 131002
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            13 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val text = he.f0_2.a0(R.string.custom_training_title, composer)
                    val style = (composer.j(LocalAppTypography) as AppTypography).screenTitle
                    val color = (composer.j(ColorTokens.shapes) as AppColors).textColor
                    j9_2.c(
                        text, null, color, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1572864, 0, 131002
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            14 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // Sample state for the preview
                    val balance = Cents(1000L)
                    // Random.nextInt(1, 56) excludes its upper bound, so each of the six values
                    // lies in 1 to 55. Nothing caches them, so they are drawn anew every time this
                    // branch runs.
                    val randomValues = listOf(
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56)
                    )
                    // Only COLOR_CONFUSION is built without a config argument; the other three
                    // entries each carry their own config type.
                    val exercises = listOf(
                        TrainingEntry(ExerciseType.SCHULTE_TABLE, MideLiaConfig(0L, 5, 5, true, true, true)),
                        TrainingEntry(
                            ExerciseType.LINE_OF_SIGHT,
                            ComplexFieldConfig(0L, 5, 5, LineOfSightFieldType.EXTENDED)
                        ),
                        TrainingEntry(ExerciseType.COLOR_CONFUSION),
                        TrainingEntry(ExerciseType.GREEN_DOT, GreenDotConfig(0L, 60000L))
                    )
                    // Every argument except flipped is positional, so its meaning depends on the
                    // parameter order of ZenbeTiaCentreState. Reordering those parameters would
                    // silently shift these values wherever the types still match.
                    val state = ZenbeTiaCentreState(
                        balance, false, false, false, exercises, Loading, 1, randomValues, ChartPeriod.YEAR,
                        "period - period", true, flipped = false
                    )
                    // V returns the value stored for this position. When that value is identical
                    // to j1.o_2.a, a new l0_2(9) is created and handed to u0; on later runs the
                    // stored instance is returned and reused instead.
                    var onIntent = composer.V()
                    if (onIntent === j1.o_2.a) {
                        onIntent = l0_2(9)
                        composer.u0(onIntent)
                    }
                    // At run time only the Function1 interface is checked, not its type arguments,
                    // which is why the unchecked-cast warning is suppressed.
                    @Suppress("UNCHECKED_CAST")
                    StandaloneTrainingCentreScreen(
                        state,
                        onIntent as Function1<Any?, Any?>,
                        b0.p_2.h(
                            g2_2.e(x1.q_2.a, 1.0f),
                            (composer.j(ColorTokens.shapes) as AppColors).background,
                            e2.p0_2.b
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            15 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // Sample state for the preview
                    val balance = Cents(1000L)
                    val randomValues = listOf(
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56),
                        Random.nextInt(1, 56)
                    )
                    val exercises = listOf(
                        TrainingEntry(ExerciseType.SCHULTE_TABLE, MideLiaConfig(0L, 5, 5, true, true, true)),
                        TrainingEntry(
                            ExerciseType.LINE_OF_SIGHT,
                            ComplexFieldConfig(0L, 5, 5, LineOfSightFieldType.EXTENDED)
                        ),
                        TrainingEntry(ExerciseType.COLOR_CONFUSION),
                        TrainingEntry(ExerciseType.GREEN_DOT, GreenDotConfig(0L, 60000L))
                    )
                    val state = ZenbeTiaCentreState(
                        balance, false, false, false, exercises, Loading, 1, randomValues, ChartPeriod.YEAR,
                        "period - period", true, flipped = false
                    )
                    // Caches l0_2(10) exactly as body 14 caches l0_2(9); apart from that number,
                    // the two bodies are the same.
                    var onIntent = composer.V()
                    if (onIntent === j1.o_2.a) {
                        onIntent = l0_2(10)
                        composer.u0(onIntent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    StandaloneTrainingCentreScreen(
                        state,
                        onIntent as Function1<Any?, Any?>,
                        b0.p_2.h(
                            g2_2.e(x1.q_2.a, 1.0f),
                            (composer.j(ColorTokens.shapes) as AppColors).background,
                            e2.p0_2.b
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            16 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val icon = d1.g_2.a()
                    val description = he.f0_2.a0(R.string.action_delete, composer)
                    o3_2.b(icon, description, null, e2.d0_2.g, composer, 3072, 4)
                } else {
                    composer.d0()
                }
                return Unit
            }
            17 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (!composer.a0(changed and 1, (changed and 3) != 2)) {
                    composer.d0()
                }
                return Unit
            }
            18 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                // 1 and changed is the same lowest-bit test written the other way round. On true,
                // the drawable loaded through d3.b_2.a and the string go to o3_2.a. Bodies 19 and
                // 20 repeat this with other resources.
                if (composer.a0(1 and changed, (changed and 3) != 2)) {
                    o3_2.a(
                        d3.b_2.a(R.drawable.reader_delete_icon, 0, composer),
                        he.f0_2.a0(R.string.reader_delete_book, composer), null, 0L, composer, 8, 12
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            19 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(1 and changed, (changed and 3) != 2)) {
                    o3_2.a(
                        d3.b_2.a(R.drawable.reader_back_icon, 0, composer),
                        he.f0_2.a0(R.string.reader_back_to_book, composer), null, 0L, composer, 8, 12
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            20 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(1 and changed, (changed and 3) != 2)) {
                    o3_2.a(
                        d3.b_2.a(R.drawable.reader_contents_icon, 0, composer),
                        he.f0_2.a0(R.string.reader_toc, composer), null, 0L, composer, 8, 12
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            21 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // Stored and reused through V and u0 like the l0_2 in body 14, so the same
                    // l0_2(23) instance is passed on every run.
                    var onMeasured = composer.V()
                    if (onMeasured === j1.o_2.a) {
                        onMeasured = l0_2(23)
                        composer.u0(onMeasured)
                    }
                    // onMeasured reaches j9_2.c only through the value that f3.x_2.a builds from
                    // x1.q_2.a. The style is field h of the db_2 provided under eb_2.a.
                    @Suppress("UNCHECKED_CAST")
                    j9_2.c(
                        "\u0410\u0430", f3.x_2.a(x1.q_2.a, onMeasured as Function1<Any?, Any?>), 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, (composer.j(eb_2.a) as db_2).h, composer, 6, 0, 131068
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            22 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val text = he.f0_2.a0(R.string.reader_guidance_open_menu, composer)
                    val modifier = h0.d_2.v(x1.q_2.a, 16, 10)
                    val style = (composer.j(eb_2.a) as db_2).k
                    // textAlign is wrapped in a new t3.x_2 and passed in the eighth position,
                    // where the bodies without alignment pass null.
                    val textAlign = t3.x_2.e
                    j9_2.c(
                        text, modifier, 0L, 0L, null, null, 0L, t3.x_2(textAlign), 0L, 0, false, 0, 0, style,
                        composer, 48, 0, 130044
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            23 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // Shows the literal "+" with style e from the same db_2 provider; no string
                    // resource is involved.
                    j9_2.c(
                        "+", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(eb_2.a) as db_2).e, composer, 6, 0, 131070
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            24 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // Bodies 24 to 26 differ only in the string resource. All pass a null style
                    // and the same trailing integers.
                    j9_2.c(
                        he.f0_2.a0(R.string.reader_filter_all, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            25 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    j9_2.c(
                        he.f0_2.a0(R.string.reader_filter_reading, composer), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            26 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    j9_2.c(
                        he.f0_2.a0(R.string.reader_filter_completed, composer), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            27 -> {
                val composer = first as j1.r_2
                val changed = second as Int
                if (composer.a0(1 and changed, (changed and 3) != 2)) {
                    // Passes no text or description, only the nested value built from x1.q_2.a.
                    // Its color comes from e2.d0_2.b with 0.38f and field s of the s1_2 provided
                    // under t1_2.a.
                    h0.p_2.a(
                        b0.p_2.h(
                            b2.k.c(
                                g2_2.n(h0.d_2.y(x1.q_2.a, 0.0f, 10, 0.0f, 0.0f, 13), 32, 4),
                                p0.g_2.c(2)
                            ),
                            e2.d0_2.b(0.38f, 14, (composer.j(t1_2.a) as s1_2).s),
                            e2.p0_2.b
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.d0()
                }
                return Unit
            }
            28 -> {
                // Saves the current reader screen as a route name and an optional argument
                val store = second as ReaderNavigationStore
                // The when has no else branch, so it relies on these four cases covering every
                // possible screen; adding another screen type makes this expression fail to
                // compile until it is handled here. Details and reading routes carry the book id
                // as their argument.
                val route = when (val screen = store.state.value.screen) {
                    LibraryScreen -> ReaderRoute("library")
                    ImportScreen -> ReaderRoute("import")
                    is DetailsScreen -> ReaderRoute("details", screen.book.id)
                    is ReadingScreen -> ReaderRoute("reading", screen.book.id)
                }
                val argument = route.argument
                // A null argument is stored as an empty string, so the second element is never
                // null. Because of this, code reading the list back cannot tell a missing argument
                // from an empty one.
                val savedArgument = if (argument == null) "" else argument
                // Only second is read in this body. The result is a mutable ArrayList with the
                // route name first and the argument second.
                return arrayListOf(route.name, savedArgument)
            }
            else -> {
                // Reached for c = 29 and any other unlisted value. Unlike the numbered UI bodies,
                // it casts first to j1.p_2, ignores second and skips the a0 check.
                val composer = first as j1.p_2
                ReaderScreenContent(j1.t_2.F(1), composer)
                return Unit
            }
        }
    }

    // Always selects the last lambda body; the argument is not used.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) {
        // 29 is the lowest value that no numbered case matches, so invoke takes the else branch
        // for every instance built by this constructor.
        c = 29
    }
}
