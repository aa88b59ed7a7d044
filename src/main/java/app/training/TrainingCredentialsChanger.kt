/*
 * Dialog state: a visibility flag plus a name, an icon and an icon color.
 */
package app.training

import app.icon.Icon
import app.icon.IconColor

data class TrainingCredentialsChanger(
    val isShown: Boolean,
    val trainingName: String,
    val currentIcon: Icon,
    val currentIconColor: IconColor
)
