/*
 * Data-free TrainingDetailsEvent object; every use shares the same instance.
 */
package melsarel

data object ShowInstructions : TrainingDetailsEvent()
