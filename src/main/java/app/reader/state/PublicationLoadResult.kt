package app.reader.state

/** What loading a publication for its details screen found (Found, DamagedPublication, Failure). */
sealed interface PublicationLoadResult
