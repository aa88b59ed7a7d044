/*
 * Payload-free TrainingAction singleton, matched in a when by type alone.
 */
package app.training

data object OnClearAllClick: TrainingAction()
