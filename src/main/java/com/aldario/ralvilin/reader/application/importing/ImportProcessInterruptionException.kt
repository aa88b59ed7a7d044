package com.aldario.ralvilin.reader.application.importing

/** Thrown to stop an import run on purpose; the import steps pass it on untouched. */
class ImportProcessInterruptionException(message: String? = null) : RuntimeException(message)
