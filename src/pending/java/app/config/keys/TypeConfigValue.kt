/*
 * Turns a KClass into a string config value, and two instances compare equal when their derived
 * type names match.
 */
package app.config.keys

import kotlin.reflect.KClass

internal class TypeConfigValue(type: KClass<*>) : ConfigValue<String> {

  /**
   * Computed once from the KClass by w50.a_2.a at construction. value, equals, hashCode and
   * toString all use this string.
   */
  private val typeName = w50.a_2.a(type)

  override val value: String get() = typeName

  override fun equals(other: Any?): Boolean {
    // Requires the exact same runtime class before the cast, so the cast cannot fail.
    return this === other
        || (other != null && TypeConfigValue::class.java == other::class.java
        && typeName == (other as TypeConfigValue).typeName)
  }

  override fun hashCode(): Int = typeName.hashCode()

  override fun toString(): String = typeName

}
