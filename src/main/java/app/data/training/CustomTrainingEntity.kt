/*
 * Serializable training with entries, title, icon and icon color; isDeleted and wasRewarded both
 * default to false.
 */
package app.data.training

import app.icon.Icon
import app.icon.IconColor
import kotlinx.serialization.Serializable

@Serializable
data class CustomTrainingEntity(
    val id: Long,
    val entries: List<CustomTrainingEntry>,
    val title: String,
    val icon: Icon,
    val iconColor: IconColor,
    val isDeleted: Boolean = false,
    val wasRewarded: Boolean = false
)
