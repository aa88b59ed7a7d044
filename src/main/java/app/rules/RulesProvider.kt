/*
 * Declares one source of the rules list, as a flow of untyped items.
 */
package app.rules

import kotlinx.coroutines.flow.Flow

/** The rules of success for the rules screen. */
interface RulesProvider {
    fun getData(): Flow<List<*>>
}
