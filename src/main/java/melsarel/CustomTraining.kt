/*
 * Training details state holding a title, id, icon and icon colour.
 */
package melsarel

import app.icon.Icon
import app.icon.IconColor

data class CustomTraining(
    val title: String,
    val trainingId: Long,
    val icon: Icon,
    val iconColor: IconColor,
) : TrainingDetailsState
