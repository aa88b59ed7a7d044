/*
 * Exception whose code string doubles as its message; cause optional.
 */
package com.aldario.ralvilin.reader.application.migration

internal class UnusableLegacyBook(val code: String, cause: Exception? = null) : Exception(code, cause)
