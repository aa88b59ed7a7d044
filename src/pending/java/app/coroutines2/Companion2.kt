/*
 * Declares a singleton subclass of DragEvent that adds no members.
 */
package app.coroutines2

object Companion2 : DragEvent()
