package training

import icons.Icon
import icons.IconColor

/**
 * Display data for one training, linked to it by trainingId.
 */
data class TrainingDetails(
    val trainingId: Long,
    val icon: Icon,
    val iconColor: IconColor,
    val title: String
)
