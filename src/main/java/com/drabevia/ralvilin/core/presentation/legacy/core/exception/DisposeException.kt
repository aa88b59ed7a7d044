/*
 * Exception type whose four constructors forward an optional message and an optional cause
 * unchanged to Exception.
 */
package com.drabevia.ralvilin.core.presentation.legacy.core.exception

class DisposeException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
