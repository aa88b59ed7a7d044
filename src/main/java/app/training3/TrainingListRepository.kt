/*
 * Serves training modules from a list that TrainingPlans(13) builds on first access, with no
 * locking. getById scans the list linearly and throws IllegalStateException for an unknown id.
 */
package app.training3

import training.Module

class TrainingListRepository : DataSource() {
    private val trainings: Lazy<List<Module>> = lazy(LazyThreadSafetyMode.NONE, TrainingPlans(13)) as Lazy<List<Module>>
    override fun getItems(): List<Module> {
        return this.trainings.value
    }

    override fun getById(id: Long): Module {
        return this.trainings.value.firstOrNull { it.training.id == id }
            ?: throw IllegalStateException("Training with id: $id is not found")
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    override fun getSummary(): Module {
        return this.trainings.value.first()
    }

    companion object Companion {
        public final val VERSION: Int = 0
    }
}
