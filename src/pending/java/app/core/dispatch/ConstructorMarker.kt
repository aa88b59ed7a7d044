/*
 * Declares an empty marker class with no members.
 */
package app.core.dispatch

internal class ConstructorMarker
