/*
 * Import step that holds a single ImportError value.
 */
package app.flow.internal

import importing.ImportError

internal data class Failed(
    val error: ImportError,
) : ImportStep
