/*
 * Wraps the loader's loadRules in a cold flow that emits once per collector on the IO dispatcher;
 * a result that is not a List fails the cast, and onCleared clears the loader.
 */
package app.rules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import rulesofsuccess.RulesOfSuccessJsonLoader

/** Emits the rules read by the loader, off the main thread. */
class RulesProviderImpl(private val loader: RulesOfSuccessJsonLoader) : RulesProvider {
    override fun getData(): Flow<List<*>> = flow { emit(loader.loadRules() as List<*>) }.flowOn(Dispatchers.IO)

    fun onCleared() = loader.clear()
}
