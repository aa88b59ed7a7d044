/*
 * Dispatch function carrying the user's decision about a duplicate import.
 */
package app.reader

import importing.DuplicateDecision

data class ResolveDuplicate(val decision: DuplicateDecision) : DispatchFunction
