package app.reader

import app.reader.chapters.ReadingDocumentUiModel
import reader.domain.model.PaceUnit

/** Loaded reader contents. */
data class Ready(
    val document: ReadingDocumentUiModel,
    val paceUnit: PaceUnit,
) : ReaderMarker3
