package melsarel

/** What the training-details screen shows of its training (CustomTraining). */
sealed interface TrainingDetailsState
