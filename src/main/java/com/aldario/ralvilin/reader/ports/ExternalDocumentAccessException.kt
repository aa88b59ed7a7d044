/*
 * Exception carrying a DocumentFailure whose name becomes the message; the cause is optional.
 */
package com.aldario.ralvilin.reader.ports

import document.DocumentFailure

class ExternalDocumentAccessException(
    val failure: DocumentFailure,
    cause: Throwable? = null,
) : Exception(failure.name, cause)
