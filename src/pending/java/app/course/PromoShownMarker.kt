package app.course

import app.dialog.UiEvent

class PromoShownMarker(
    private val viewModel: CourseViewModel,
) {
    /**
     * Records the promo named by the navigate intent as shown.
     */
    suspend fun markShown(intent: UiEvent.Navigate) {
        viewModel.markPromoShownUseCase(intent.id)
    }
}
