/*
 * Payload-free TrainingDetailsEvent singleton, the counterpart of ChartPrevPeriod.
 */
package melsarel

data object ChartNextPeriod : TrainingDetailsEvent()
