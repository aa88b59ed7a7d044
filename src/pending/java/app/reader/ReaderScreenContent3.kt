/*
 * Renders the reader screen as a composable lambda that switches on the migration state read from
 * uiState. A checking state draws only the header. Progress, warning and failure states show
 * MigrationContent wired to the view model's acceptMigration. A done state chooses between the
 * book reader and a destination host labelled reader-destination. Callbacks handed to children are
 * stored between calls and rebuilt only when the values they capture report a change.
 */
package app.reader

import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kv.UiEvent
import pw.ActivityLauncher
import pw.BookNavTarget
import pw.NavTarget
import reader.library.state.Library
import reader.domain.model.Publication
import androidx.compose.ui.Modifier
import kotlin.reflect.KFunction

/**
 * Every constructor value is read inside invoke; activity, callbacks, bottomBar and repository
 * reach the children only through the stored callbacks.
 */
class ReaderScreenContent3(
    val modifier: Modifier,
    val viewModel: ReaderRepository,
    val onBack: () -> Unit,
    val bookRoute: Publication?,
    val navTarget: NavTarget,
    val navController: ReaderDocumentLoader,
    val activity: FragmentActivity,
    val launcher: ActivityLauncher,
    val callbacks: ActionDispatcher,
    val onOpenBook: () -> Unit,
    val onDelete: () -> Unit,
    val dialogState: ReaderStateHolder,
    val onMenuAction: (Any?) -> Unit,
    val topBar: (Composer, Int) -> Unit,
    val bottomBar: (Composer, Int) -> Unit,
    val repository: UiEvent,
    uiState: MutableState<*>,
    val readerSettings: ReaderViewModel2,
    val isEmbedded: Boolean,
    val scrollState: Library,
    val chapters: List<*>,
    val coroutineScope: MutableState<*>
) : (Any?, Any?) -> Any? {
    /**
     * The MutableState passed in is kept only as State, so this class reads value but never writes
     * it.
     */
    val uiState: State<*> = uiState

    // Shows the migration screens until migration is done, then the reader or the destination host.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val i = p2 as Int
        val composerVar = composer as ComposerImpl
        // For example, i of 2 passes false as the second argument, and i of 0 or 3 passes true;
        // when a0 returns false, the whole body is replaced by d0.
        if (composerVar.a0(i and 0x1, (i and 0x3) != 0x2)) {
            // The cast throws if the value is null or is not a MigrationResult.
            val migrationUiState = uiState.value as MigrationResult
            if (migrationUiState == MigrationCheckingState) {
                composerVar.j0(1319813242)
                drawHeader(modifier, composerVar, 0)
                composerVar.q(false)
            } else if (migrationUiState is MigratingProgress ||
                migrationUiState is CompletedWithWarnings ||
                migrationUiState is FailedResult
            ) {
                composerVar.j0(1320085453)
                val currentState = uiState.value as MigrationResult
                val currentViewModel = viewModel
                val viewModelChanged = composerVar.h(currentViewModel)
                var onAccept = composerVar.V()
                // The acceptMigration reference is rebuilt and passed to u0 only when h reports a
                // changed view model or V yields Composer.Empty; otherwise the value from V is
                // reused.
                if (viewModelChanged || onAccept == Composer.Empty) {
                    onAccept = androidx.room.t_2(
                        1,
                        currentViewModel,
                        ReaderRepository::class.java,
                        "acceptMigration",
                        "acceptMigration(Lcom/aldario/ralvilin/reader/platform/android/ReaderMigrationIntent;)V",
                        0,
                        25
                    )
                    composerVar.u0(onAccept)
                }
                MigrationContent(
                    currentState,
                    modifier,
                    (onAccept as KFunction<*>) as (Any?) -> Unit,
                    onBack,
                    composerVar,
                    0
                )
                composerVar.q(false)
            } else if (migrationUiState == MigrationDone) {
                // This group is opened and closed at once, so the book or destination content that
                // follows is emitted outside it.
                composerVar.j0(-650146751)
                composerVar.q(false)
                val currentBook = bookRoute
                val currentNavTarget = navTarget
                val currentNavController = navController
                val currentLauncher = launcher
                // The reader needs both a non-null book and a BookNavTarget; for example, a book
                // with any other NavTarget goes to the destination host.
                if (currentBook == null || currentNavTarget !is BookNavTarget) {
                    composerVar.j0(1321871456)
                    var transitionSpec = composerVar.V()
                    // The transition spec captures no input, so it is built only when V yields
                    // Composer.Empty and reused after that.
                    if (transitionSpec == Composer.Empty) {
                        transitionSpec = i3.l0_2(28)
                        composerVar.u0(transitionSpec)
                    }
                    y.k.a(
                        currentNavTarget,
                        null,
                        transitionSpec as (Any?) -> Any?,
                        null,
                        "reader-destination",
                        null,
                        r1.g_2.e(
                            -46846073,
                            ReaderDestinationContent(
                                readerSettings,
                                currentLauncher,
                                modifier,
                                currentNavController,
                                isEmbedded,
                                scrollState,
                                onBack,
                                chapters,
                                coroutineScope
                            ),
                            composerVar
                        ),
                        composerVar,
                        1597824
                    )
                    composerVar.q(false)
                } else {
                    composerVar.j0(1320433521)
                    val currentActivity = activity
                    // The fallback and export-location actions both capture activity and launcher,
                    // and they differ only by variant 0 or 1.
                    val fallbackChanged =
                        composerVar.h(currentActivity) or composerVar.h(currentLauncher)
                    var onRequestPdfFallback = composerVar.V()
                    if (fallbackChanged || onRequestPdfFallback == Composer.Empty) {
                        onRequestPdfFallback = ReaderActivityAction(currentActivity, currentLauncher, 0)
                        composerVar.u0(onRequestPdfFallback)
                    }
                    val currentCallbacks = callbacks
                    val callbacksChanged = composerVar.f(currentCallbacks)
                    var onOpenBookInLibrary = composerVar.V()
                    if (callbacksChanged || onOpenBookInLibrary == Composer.Empty) {
                        onOpenBookInLibrary = g1.o1_2(currentCallbacks, 24)
                        composerVar.u0(onOpenBookInLibrary)
                    }
                    // Starting export captures only the activity, so a changed launcher alone does
                    // not rebuild it.
                    val activityChanged = composerVar.h(currentActivity)
                    var onStartExport = composerVar.V()
                    if (activityChanged || onStartExport == Composer.Empty) {
                        onStartExport = ReaderActivityCallback(currentActivity, 0)
                        composerVar.u0(onStartExport)
                    }
                    val exportChanged =
                        composerVar.h(currentActivity) or composerVar.h(currentLauncher)
                    var onPickExportLocation = composerVar.V()
                    if (exportChanged || onPickExportLocation == Composer.Empty) {
                        onPickExportLocation = ReaderActivityAction(currentActivity, currentLauncher, 1)
                        composerVar.u0(onPickExportLocation)
                    }
                    val currentBottomBar = bottomBar
                    // A change in either bottomBar or repository produces a new event callback.
                    val eventChanged = composerVar.f(currentBottomBar) or composerVar.h(repository)
                    var onEvent = composerVar.V()
                    if (eventChanged || onEvent == Composer.Empty) {
                        onEvent = ReaderEventCallback(3, currentBottomBar, repository)
                        composerVar.u0(onEvent)
                    }
                    // The book is known to be non-null here from the check above, and the stored
                    // callbacks are cast to the function types this call takes.
                    ReaderBookContent(
                        currentBook,
                        currentNavController,
                        onRequestPdfFallback as () -> Unit,
                        onOpenBookInLibrary as (Any?) -> Unit,
                        onStartExport as () -> Unit,
                        onPickExportLocation as () -> Unit,
                        onOpenBook,
                        onDelete,
                        dialogState,
                        null,
                        onMenuAction,
                        topBar,
                        onEvent as (Any?) -> Unit,
                        composerVar,
                        0,
                        0,
                        512
                    )
                    composerVar.q(false)
                }
            } else {
                // Any MigrationResult that matches none of the checks above reaches this throw, so
                // a new state type needs its own branch.
                throw com.applovin.impl.z8_2.m(composerVar, -650163791, false)
            }
        } else {
            composerVar.d0()
        }
        return Unit
    }
}
