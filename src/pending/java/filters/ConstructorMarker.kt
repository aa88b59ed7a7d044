/*
 * A type with only a private constructor, so no code outside it can create instances.
 */
package filters

class ConstructorMarker private constructor()
