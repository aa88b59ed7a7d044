/*
 * IOException with a fixed message that carries the underlying read failure as its cause.
 */
package com.aldario.ralvilin.reader.platform.android

import java.io.IOException

internal class PreparedDocumentReadException(
    cause: Throwable,
) : IOException("Invalid prepared reading segment", cause)
