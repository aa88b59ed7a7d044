/*
 * Declares Marker, an empty class with no fields or methods.
 */
package training

class Marker
