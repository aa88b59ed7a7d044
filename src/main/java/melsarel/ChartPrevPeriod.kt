/*
 * Payload-free TrainingDetailsEvent singleton, the counterpart of ChartNextPeriod.
 */
package melsarel

data object ChartPrevPeriod : TrainingDetailsEvent()
