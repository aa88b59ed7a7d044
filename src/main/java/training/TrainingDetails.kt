/*
 * Holds a training's id with the icon, icon color and title.
 */
package training

import app.icon.Icon
import app.icon.IconColor

data class TrainingDetails(
    val trainingId: Long,
    val icon: Icon,
    val iconColor: IconColor,
    val title: String
)
