/*
 * Runs the library's book import and draws it. The add intent opens the system picker, and a
 * picked Uri starts a PublicationImporter whose work calls importBook on the IO dispatcher,
 * streaming progress events and then the result. Intents from the library screen and from the
 * overlay's buttons all pass through onIntent, which forwards them to the one tracked importer or
 * dismisses it. importOverlay reads the importer's state and shows running, failed or duplicate
 * content over the library, closing itself once the import completes.
 */
package app.reader

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.publish.CancelEvent
import app.publish.CompletedState
import app.publish.DuplicateState
import app.publish.FailedState
import app.publish.Hook
import app.publish.ProgressEvent
import app.publish.PublicationImporter
import app.publish.RefreshEvent
import app.publish.ResolveDuplicateEvent
import app.publish.RunningState
import app.publish.StartEvent
import com.ralvilin.alexander.ralvilin.R
import importing.CancelDuplicateAction
import importing.OpenExistingAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.context.GlobalContext
import reader.domain.model.CoverPlaceholderStyle

/**
 * The library's import: its add button opens the system picker, the picked document runs through
 * [PublicationImporter] (the app's [importBook]), and the import's state is drawn over the library.
 */
class LibraryImport(private val scope: CoroutineScope) {
    /**
     * Compose state, so the overlay recomposes when an import starts or is dropped. Only start and
     * dismiss change it.
     */
    var importer by mutableStateOf<PublicationImporter?>(null)
        private set
    /**
     * Set by rememberLibraryImport on every composition; an Import intent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picker: ManagedActivityResultLauncher<String, Uri?>

    /**
     * Anything that matches no branch is ignored.
     */
    fun onIntent(intent: Any) {
        when (intent) {
            // Any MIME type can be picked; the parsers decide the format later.
            ReaderTag.Import -> picker.launch("*/*")
            is DocumentPicked -> start(intent.uri)
            // Cancelling a duplicate imports nothing: the import is dismissed.
            is ResolveDuplicate -> if (intent.decision == CancelDuplicateAction) dismiss()
                else importer?.onEvent(ResolveDuplicateEvent(intent.decision))
            // A retry after a failure goes back to the same importer.
            RefreshEvent -> importer?.onEvent(RefreshEvent)
            CancelEvent -> dismiss()
        }
    }

    /**
     * The importer first gets the cancel event, then its work is cancelled, and clearing the field
     * hides the overlay.
     */
    private fun dismiss() {
        importer?.onEvent(CancelEvent)
        importer?.cancel()
        importer = null
    }

    private fun start(uri: Uri) {
        // Only one import is tracked; picking another document cancels the previous one.
        importer?.cancel()
        // Chosen once per import and passed both to importBook and to the importer, so the
        // placeholder stays the same throughout.
        val coverStyle = CoverPlaceholderStyle.entries.random()
        // For example "primary:Books/Novel.PDF" becomes "Novel.PDF", which counts as PDF;
        // "document:1234" becomes "1234", which has no dot and so does not.
        val fileName = uri.lastPathSegment?.substringAfterLast('/')?.substringAfterLast(':')
        // A name with no dot gives an empty extension, so such files are not treated as PDF.
        val isPdf = fileName != null && fileName.substringAfterLast('.', "").equals("pdf", ignoreCase = true)
        // importBook needs the concrete container, so binding another AppContainer here fails with
        // a ClassCastException.
        val container = GlobalContext.get().get<AppContainer>() as AppContainerImpl
        importer = PublicationImporter(
            { decision ->
                channelFlow {
                    // Progress without a fraction is dropped. The final result is sent only once
                    // importBook returns.
                    send(importBook(container, uri, coverStyle, decision) { progress ->
                        progress.fraction?.let { send(ProgressEvent(it.toFloat(), progress.stage)) }
                    })
                }.flowOn(Dispatchers.IO)
            },
            scope, fileName, coverStyle, isPdf,
        ).also { it.onEvent(StartEvent) }
    }
}

@Composable
fun rememberLibraryImport(): LibraryImport {
    // The importer's scope belongs to this composition and is cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // Remembered, so the same import and its state survive recomposition.
    val libraryImport = remember { LibraryImport(scope) }
    // Nothing picked (a null Uri) only closes the picker.
    libraryImport.picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) libraryImport.onIntent(DocumentPicked(uri))
    }
    return libraryImport
}

/** The running import over the library: its progress, its failure, or the duplicate's decision. */
@Composable
fun importOverlay(libraryImport: LibraryImport) {
    // With no importer there is nothing to draw.
    val importer = libraryImport.importer ?: return
    val state by importer.state.collectAsState()
    // A completed import closes the overlay; the book is in the library's list.
    LaunchedEffect(state) { if (state is CompletedState) libraryImport.onIntent(CancelEvent) }
    // Every other state draws nothing, so the overlay disappears, for example while the completion
    // above is handled.
    if (state !is RunningState && state !is FailedState && state !is DuplicateState) return
    // A translucent black scrim whose pointer input keeps touches from reaching the library
    // beneath.
    Box(
        Modifier.fillMaxSize().background(Color(0x99000000)).pointerInput(Unit) {},
        contentAlignment = Alignment.Center,
    ) {
        Card(Modifier.fillMaxWidth().padding(24.dp)) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                importStateContent(state, libraryImport::onIntent)
            }
        }
    }
}

@Composable
private fun importStateContent(state: Hook, onIntent: (Any) -> Unit) {
    when (state) {
        is RunningState -> {
            Text(stringResource(R.string.reader_import_running), style = MaterialTheme.typography.titleMedium)
            state.sourceName?.let { Text(it) }
            // Given as a lambda, the progress is read when the bar draws rather than on every
            // recomposition.
            LinearProgressIndicator({ state.progress }, Modifier.fillMaxWidth())
            if (state.showPdfTextExtractionNotice) Text(stringResource(R.string.reader_import_pdf_notice))
            buttons(R.string.reader_import_cancel to { onIntent(CancelEvent) })
        }
        is FailedState -> {
            val context = LocalContext.current
            // Looks up a string resource named by the error's key; 0 means there is none, and then
            // only the title shows.
            val message = context.resources.getIdentifier(state.error.messageKey, "string", context.packageName)
            Text(stringResource(R.string.reader_import_failed), style = MaterialTheme.typography.titleMedium)
            if (message != 0) Text(stringResource(message))
            // Close dismisses the import; Retry sends a refresh to the same importer.
            buttons(R.string.reader_close to { onIntent(CancelEvent) }, R.string.reader_import_retry to { onIntent(RefreshEvent) })
        }
        is DuplicateState -> {
            Text(stringResource(R.string.reader_import_duplicate_title), style = MaterialTheme.typography.titleMedium)
            state.sourceName?.let { Text(it) }
            // Cancel is handled in onIntent by dismissing, while opening the existing book is
            // forwarded as a ResolveDuplicateEvent.
            buttons(
                R.string.reader_import_cancel to { onIntent(ResolveDuplicate(CancelDuplicateAction)) },
                R.string.reader_import_open_existing to { onIntent(ResolveDuplicate(OpenExistingAction)) },
            )
        }
    }
}

@Composable
private fun buttons(vararg actions: Pair<Int, () -> Unit>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        actions.forEach { (label, onClick) -> TextButton(onClick) { Text(stringResource(label)) } }
    }
}
