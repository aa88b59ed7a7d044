/*
 * Both functions share one shape: they compute change flags from their arguments, run the body
 * only when composer.a0 allows it (otherwise composer.d0()), and finally give a non-null
 * composer.u() a callback holding the same arguments. drawHeader sets up one node from the
 * modifier and calls g1.s5_2.a inside it. ReaderScreen keeps each long-lived object (repository,
 * navigator saver, controller, effect functions, picker state) in a value read with composer.V().
 * Each value is rebuilt only when its inputs report a change or it is the marker j1.o_2.a. All of
 * it then flows into a single ReaderTheme call.
 */
package app.reader

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity
import app.library.state.LoadedState
import app.reader.navigation.CatalogDestination
import app.reader.navigation.EmptyDestination
import app.reader.navigation.NavigationState
import app.reader.navigation.PreviewDestination
import app.reader.navigation.ReaderNavigator
import app.reader.navigation.ReadingDestination
import com.ralvilin.alexander.ralvilin.R
import reader.domain.model.Book

fun drawHeader(
    modifier: x1.t_2,
    changed: j1.p_2,
    i1: Int,
) {
    val composer = changed as j1.r_2
    composer.l0(-1705569791)
    // Bit 4 records that composer.f(modifier) returned true, bit 2 that it returned false; the
    // caller's i1 bits are merged in as they are.
    val i2 = (if (composer.f(modifier)) 4 else 2) or i1
    // The second argument is false only when the low two bits of i2 equal 2, e.g. i2 = 6 gives 6
    // and 3 = 2, so false; i2 = 5 gives 1, so true.
    if (composer.a0(i2 and 1, (i2 and 3) != 2)) {
        val background =
            b0.p_2.h(modifier.j(h0.g2_2.c), (composer.j(g1.t1_2.a) as g1.s1_2).p, e2.p0_2.b)
        val measurePolicy = h0.p_2.d(x1.c_2.f, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = m20.b_2.s(composer, background)
        val factory = x2.i_2.b
        // With composer.a null the function calls j1.t_2.r() and then throws NullPointerException,
        // so no node is set up.
        if (composer.a == null) {
            j1.t_2.r()
            throw NullPointerException()
        }
        composer.n0()
        // composer.S chooses between composer.k with the factory and composer.x0.
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.x0()
        }
        // These five j1.t_2 calls consume, in this fixed order, the measure policy, the local map,
        // the hash code and the materialized modifier computed above.
        j1.t_2.B(x2.i_2.g, composer, measurePolicy)
        j1.t_2.B(x2.i_2.f, composer, localMap)
        j1.t_2.q(composer, hashCode, x2.i_2.j)
        j1.t_2.x(composer, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, composer, materialized)

        // g1.s5_2.a is the only call between the node setup and composer.q(true).
        g1.s5_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
        composer.q(true)
    } else {
        composer.d0()
    }

    // Reached on both paths; a non-null result gets in field d an ao.j_2 holding modifier and i1.
    val scopeUpdateScope = composer.u()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = ao.j_2(modifier, i1, 7)
    }
}

fun ReaderScreen(
    activity: FragmentActivity,
    onExit: () -> Unit,
    modifier: x1.t_2,
    command: ReaderCommand,
    onTitleChanged: (String) -> Unit,
    onSearch: () -> Unit,
    onRetry: () -> Unit,
    isLoading: Boolean,
    onAction: (Any?) -> Unit,
    onOpen: (Any?, Any?) -> Unit,
    onClose: (Any?, Any?) -> Unit,
    changed: j1.p_2,
    i1: Int,
) {
    val composer = changed as j1.r_2
    composer.l0(-765726460)
    // Each tested argument adds one of two bits depending on composer.h, e.g. onExit adds 32 when
    // composer.h(onExit) is true and 16 otherwise. modifier and isLoading are never passed to
    // composer.h here. i4 does the same for onOpen and onClose.
    val i2 = i1 or (if (composer.h(activity)) 4 else 2) or (if (composer.h(onExit)) 32 else 16) or 0xd80 or
        (if (composer.h(command)) 16384 else 8192) or (if (composer.h(onTitleChanged)) 131072 else 65536) or
        (if (composer.h(onSearch)) 1048576 else 524288) or (if (composer.h(onRetry)) 8388608 else 4194304) or
        (if (composer.h(onAction)) 536870912 else 268435456)
    val i4 = (if (composer.h(onOpen)) 4 else 2) or (if (composer.h(onClose)) 32 else 16)
    val resolvedModifier: x1.t_2
    // For i4, unchanged onOpen and onClose give 2 or 16 = 18, which survives the 0x13 mask, so i2
    // alone decides; a changed onOpen gives 20 and 0x13 = 16, a changed onClose gives 34 and 0x13
    // = 2, and either makes the argument true.
    if (composer.a0(i2 and 1, (i2 and 0x12492493) != 306783378 || (i4 and 0x13) != 18)) {
        composer.f0()
        // Bit 1 of i1 together with composer.F() returning false keeps the caller's modifier after
        // composer.d0(); otherwise x1.q_2.a replaces it and the modifier argument is not used.
        if ((i1 and 1) != 0 && !composer.F()) {
            composer.d0()
            resolvedModifier = modifier
        } else {
            resolvedModifier = x1.q_2.a
        }
        composer.r()

        // Each cached value below is compared to this marker by identity (===); a match sends the
        // code down the creation path.
        val empty = j1.o_2.a

        val contextChanged = composer.f(activity.applicationContext)
        var repositorySlot = composer.V()
        // ReaderRepository.getInstance runs again only when composer.f reports a different
        // application context or the marker was read; otherwise the stored instance is cast and
        // reused.
        if (contextChanged || repositorySlot === empty) {
            val applicationContext = activity.applicationContext
            repositorySlot = ReaderRepository.getInstance(applicationContext)
            composer.u0(repositorySlot)
        }
        val repository = repositorySlot as ReaderRepository
        val store = repository.store
        val preferencesState = v10.f0_2.v(repository.preferences, composer)

        var saverSlot = composer.V()
        // The saver and the init function depend on no input, so they are built only when the
        // marker is found.
        if (saverSlot === empty) {
            val saver = u1.l_2(i3.q0_2(0.toByte(), 28), i3.l0_2(29))
            composer.u0(saver)
            saverSlot = saver
        }
        val navigatorSaver = saverSlot as u1.k<*, *>

        var initSlot = composer.V()
        if (initSlot === empty) {
            initSlot = jk.a_2(24)
            composer.u0(initSlot)
        }
        // u1.m_2.e receives no keys (an empty array), the saver and the init function; the as-cast
        // throws ClassCastException if the result is not a ReaderNavigator.
        val navigator =
            u1.m_2.e(arrayOf<Any?>(), navigatorSaver, initSlot as Function0<*>, composer, 384) as ReaderNavigator
        val navigationState = v10.f0_2.v(navigator.state, composer)

        val libraryTitle = he.f0_2.a0(R.string.reader_library_title, composer)

        // First locale of the current Configuration as a language tag, e.g. en-US; it selects the
        // catalogs and is one input of the load function.
        val localeId =
            (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration)
                .locales
                .get(0)
                .toLanguageTag()

        var scopeSlot = composer.V()
        if (scopeSlot === empty) {
            scopeSlot = j1.s0_2.j(composer)
            composer.u0(scopeSlot)
        }
        val scope = scopeSlot as v10.c0_2

        // Kotlin's or on Booleans does not short-circuit, so both composer.f calls run; either one
        // returning true builds a new LibraryController with the catalogs for the current
        // localeId.
        val controllerChanged = composer.f(store) or composer.f(scope)
        var controllerSlot = composer.V()
        if (controllerChanged || controllerSlot === empty) {
            val catalogs = repository.catalogsFor(localeId!!)
            controllerSlot = LibraryController(store, scope, catalogs)
            composer.u0(controllerSlot)
        }
        val controller = controllerSlot as LibraryController
        val uiState = v10.f0_2.v(controller.uiState, composer)
        // Any loadState that is not a LoadedState yields an empty entries list, so the book lookup
        // further down finds nothing.
        val loadState = (uiState.value as LibraryUiState).loadState
        val loaded = loadState as? LoadedState
        val loadedEntries = loaded?.entries
        val entries = loadedEntries ?: emptyList()

        // A changed repository (composer.h) or localeId (composer.f) rebuilds the
        // androidx.lifecycle.v_2 function that j1.s0_2.f then receives together with both values.
        val loadChanged = composer.h(repository) or composer.f(localeId)
        var loadSlot = composer.V()
        if (loadChanged || loadSlot === empty) {
            loadSlot = androidx.lifecycle.v_2(repository, localeId, null, 4)
            composer.u0(loadSlot)
        }
        j1.s0_2.f(repository, localeId, loadSlot as Function2<*, *, *>, composer)

        // The g1.o1_2 function holding the controller is rebuilt only when composer.h(controller)
        // returns true, and is passed with the controller to j1.s0_2.a.
        val disposeChanged = composer.h(controller)
        var disposeSlot = composer.V()
        if (disposeChanged || disposeSlot === empty) {
            disposeSlot = g1.o1_2(controller, 26)
            composer.u0(disposeSlot)
        }
        j1.s0_2.a(controller, disposeSlot as Function1<*, *>, composer)

        val backChanged = composer.f(navigationState) or composer.h(controller) or composer.h(navigator)
        var backSlot = composer.V()
        if (backChanged || backSlot === empty) {
            backSlot = d0.i_2(controller, navigator, navigationState, 16)
            composer.u0(backSlot)
        }
        // pr.a_2.a receives false and the d0.i_2 function holding controller, navigator and
        // navigationState.
        pr.a_2.a(false, backSlot as Function0<*>, composer, 0, 1)

        val commandChanged = composer.h(command) or composer.h(navigator)
        var commandSlot = composer.V()
        if (commandChanged || commandSlot === empty) {
            commandSlot = g1.o7_2(command, navigator, null, 12)
            composer.u0(commandSlot)
        }
        j1.s0_2.f(command, navigator, commandSlot as Function2<*, *, *>, composer)

        val failureMessage = he.f0_2.a0(R.string.reader_operation_failed, composer)
        val failureChanged = composer.h(activity) or composer.f(failureMessage)
        var failureSlot = composer.V()
        if (failureChanged || failureSlot === empty) {
            failureSlot = e60.h6_2(27, activity, failureMessage)
            composer.u0(failureSlot)
        }
        // showFailure is shared by openPicker and the events function below; it is rebuilt when
        // composer.h(activity) or composer.f(failureMessage) returns true.
        val showFailure = failureSlot as Function0<*>

        var pickerStateSlot = composer.V()
        if (pickerStateSlot === empty) {
            // pickerOpen starts as false and is created once; both the picker callback and
            // openPicker hold this same state object.
            pickerStateSlot = j1.t_2.s(false)
            composer.u0(pickerStateSlot)
        }
        val pickerOpen = pickerStateSlot as j1.q1_2<Boolean>

        val contract = h.d_2()
        val pickerChanged = composer.h(navigator) or composer.h(controller)
        var pickerSlot = composer.V()
        if (pickerChanged || pickerSlot === empty) {
            pickerSlot = b1.k0_2(pickerOpen, navigator, controller, 24)
            composer.u0(pickerSlot)
        }
        val launcher = oi.m_2.R(contract, pickerSlot as Function1<*, *>, composer, 0)

        // Masking with 0x70 isolates the bits set by the onExit test above, so 32 means
        // composer.h(onExit) was true, e.g. 32 matches while 16 or 48 do not; a changed onExit or
        // launcher rebuilds ReaderActions, which holds onExit.
        val actionsChanged = composer.f(launcher) or ((i2 and 0x70) == 32)
        var actionsSlot = composer.V()
        if (actionsChanged || actionsSlot === empty) {
            val openPicker = d0.i_2(pickerOpen, launcher, showFailure, 17)
            val finishActivity = g1.o1_2(activity, 25)
            actionsSlot = ReaderActions(openPicker, finishActivity, onExit)
            composer.u0(actionsSlot)
        }
        val actions = actionsSlot as ReaderActions

        val navigatorActionsChanged = composer.h(navigator) or composer.f(actions)
        var navigatorActionsSlot = composer.V()
        if (navigatorActionsChanged || navigatorActionsSlot === empty) {
            navigatorActionsSlot = g1.o7_2(navigator, actions, null, 13)
            composer.u0(navigatorActionsSlot)
        }
        j1.s0_2.f(navigator, actions, navigatorActionsSlot as Function2<*, *, *>, composer)

        val eventsChanged =
            composer.h(controller) or composer.h(navigator) or composer.f(actions) or composer.f(showFailure)
        var eventsSlot = composer.V()
        if (eventsChanged || eventsSlot === empty) {
            eventsSlot = androidx.lifecycle.v0_2(controller, navigator, actions, showFailure, null, 13)
            composer.u0(eventsSlot)
        }
        j1.s0_2.f(controller, navigator, eventsSlot as Function2<*, *, *>, composer)

        val syncChanged = composer.h(null) or composer.h(navigator) or composer.h(controller)
        var syncSlot = composer.V()
        var selectedBook: Book? = null
        if (syncChanged || syncSlot === empty) {
            syncSlot = androidx.lifecycle.v_2(navigator, controller, null, 3)
            composer.u0(syncSlot)
        }
        j1.s0_2.e(syncSlot as Function2<*, *, *>, composer, null)

        // Reading and Preview destinations carry a bookId; Catalog and Empty give null, so no
        // entry is selected for them.
        val destination = (navigationState.value as NavigationState).destination
        val bookId =
            when (destination) {
                is ReadingDestination -> destination.bookId
                is PreviewDestination -> destination.bookId
                CatalogDestination, EmptyDestination -> null
            }

        val entry =
            if (bookId != null) {
                // With duplicate ids only the first matching entry is used; when the id is absent
                // from entries, including while entries is empty, selectedBook stays null.
                entries.firstOrNull { it.book.id == bookId }
            } else {
                null
            }
        if (entry != null) {
            selectedBook = entry.book
        }
        // bookTitle is null whenever no entry matched or the book's metadata or title is null.
        val bookTitle = selectedBook?.metadata?.title

        // Masking with 0x70000 isolates the bits set by the onTitleChanged test, e.g. 131072
        // matches while 65536 does not.
        val titleChanged =
            ((i2 and 0x70000) == 131072) or composer.h(destination) or composer.h(selectedBook) or
                composer.f(libraryTitle)
        var titleSlot = composer.V()
        if (titleChanged || titleSlot === empty) {
            val titleEffect = d0.h1_2(onTitleChanged, destination, selectedBook, libraryTitle, 15)
            composer.u0(titleEffect)
            titleSlot = titleEffect
        }
        // j1.s0_2.c receives destination, bookTitle and libraryTitle together with the d0.h1_2
        // function that holds onTitleChanged, destination, selectedBook and libraryTitle.
        j1.s0_2.c(destination, bookTitle, libraryTitle, titleSlot as Function1<*, *>, composer)

        // Every value computed above goes into one z6_2 object, wrapped by r1.g_2.e and passed to
        // ReaderTheme, so the themed content sees the same entries, loadState and selected book
        // used for the title.
        ReaderTheme(
            r1.g_2.e(
                1004908925,
                z6_2(
                    resolvedModifier,
                    repository,
                    onExit,
                    selectedBook,
                    destination,
                    store,
                    activity,
                    navigator,
                    actions,
                    onSearch,
                    onRetry,
                    command,
                    onAction,
                    onOpen,
                    onClose,
                    entry,
                    preferencesState,
                    controller,
                    isLoading,
                    loadState,
                    entries,
                    uiState,
                ),
                composer,
            ),
            composer,
            6,
        )
    } else {
        // When the body is skipped, composer.d0() runs and the caller's modifier is kept for the
        // callback below.
        composer.d0()
        resolvedModifier = modifier
    }

    // Reached on both paths; a non-null result gets in field d an a7_2 holding every argument,
    // with resolvedModifier in place of modifier, plus i1.
    val scopeUpdateScope = composer.u()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d =
            a7_2(
                activity,
                onExit,
                resolvedModifier,
                command,
                onTitleChanged,
                onSearch,
                onRetry,
                isLoading,
                onAction,
                onOpen,
                onClose,
                i1,
            )
    }
}
