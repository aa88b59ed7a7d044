/*
 * Exception carrying an ImportError and using that error's description as its message.
 */
package com.aldario.ralvilin.reader.ports

import importing.ImportError

class PublicationParseException(
    val error: ImportError,
) : Exception(error.description())
