/*
 * Unlocks a bundled-book chapter that is the first locked one. updateGate hands addBookToSet to
 * m20.s0_2.Z, which writes the chapter id into the settings data store under a key built from
 * profile and bookId. It also adds the id to uiState's unlocked chapters, and if the premium gate
 * overlay is showing, it scrolls to the chapter and closes the overlay.
 */
package app.reader

import app.reader.chapters.BundledBookAccess
import app.reader.chapters.BundledBookChapter
import app.markers.OverlayType
import app.reader.prefs.AddToSetAction
import app.reader.prefs.ReaderSettingsRepository

class PremiumGateUpdater(
    private val viewModel: ReaderViewModel,
    private val bookId: String,
    private val request: BundledBookChapter,
) {
    suspend fun addBookToSet() {
        // This cast throws unless the loader is a ReaderDocumentLoader.
        val repository = (viewModel.documentLoader as ReaderDocumentLoader).settingsRepository
        val profile = viewModel.session.profile
        val chapterId = request.id
        val key = ReaderSettingsRepository.bundledChaptersKey(
            profile,
            bookId
        )
        m20.b_2.m(repository.dataStore, AddToSetAction(key, chapterId, null))
    }

    suspend fun updateGate() {
        val access = viewModel.uiState.value.bundledBookAccess
        // Any chapter other than the first locked one leaves both stores unchanged.
        if (access == null || access.firstLockedChapter != request) {
            return
        }
        m20.s0_2.Z(v10.t1_2.e) {
            addBookToSet()
        }
        // If uiState changed between the read and compareAndSet, the state is reread and rebuilt,
        // so concurrent updates are not lost.
        while (true) {
            val currentState = viewModel.uiState.value
            val currentAccess = currentState.bundledBookAccess
            // If access became null meanwhile, the unchanged state is swapped in and the overlay
            // check still runs.
            val updated = if (currentAccess == null) {
                currentState
            } else {
                val unlockedChapters = currentAccess.unlockedChapters + request.id
                currentState.copy(
                    bundledBookAccess = BundledBookAccess(
                        currentAccess.freeChapterLimit,
                        currentAccess.chapters,
                        unlockedChapters
                    )
                )
            }
            if (viewModel.uiState.compareAndSet(currentState, updated)) {
                if (viewModel.uiState.value.overlay == OverlayType.BUNDLED_BOOK_PREMIUM_GATE) {
                    viewModel.scrollToOffset(request.startOffset)
                    viewModel.closeOverlay()
                }
                return
            }
        }
    }
}
