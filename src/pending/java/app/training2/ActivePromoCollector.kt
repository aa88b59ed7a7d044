/*
 * Adapts a flow of stored custom training entities into ZenbeTia items by dropping deleted entries
 * and forwarding the rest downstream, in their original order, with an empty list for the second
 * constructor argument.
 */
package app.training2

import app.data.training.CustomTrainingEntity
import app.training.model.ZenbeTia
import kotlinx.coroutines.flow.FlowCollector

class ActivePromoCollector(
    val downstream: FlowCollector<List<ZenbeTia>>
) : FlowCollector<List<CustomTrainingEntity>> {

    /**
     * An input that is empty, or in which every entry is deleted, still emits an empty list
     * downstream.
     */
    override suspend fun emit(value: List<CustomTrainingEntity>) {
        downstream.emit(
            value.filterNot { it.isDeleted }.map { promo ->
                ZenbeTia(
                    promo.id,
                    emptyList(),
                    promo.title,
                    promo.icon,
                    promo.iconColor,
                    promo.wasRewarded
                )
            }
        )
    }
}
