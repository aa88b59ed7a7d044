package app.course

class PromoShownMarker(
    private val viewModel: CourseViewModel,
) {
    /**
     * Records the promo with the given id as shown.
     */
    suspend fun markShown(id: Int) {
        viewModel.markPromoShownUseCase(id)
    }
}
