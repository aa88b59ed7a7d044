/*
 * Stateless TrainingDetailsEvent singleton; one instance serves every dispatch of it.
 */
package melsarel

data object OnBackPressed : TrainingDetailsEvent()
