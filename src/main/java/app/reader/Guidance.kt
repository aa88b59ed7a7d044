/*
 * Wraps a single ReaderEffect value in a data class that implements ReaderIntent.
 */
package app.reader

import app.markers.ReaderEffect

data class Guidance(val intent: ReaderEffect) : ReaderIntent
