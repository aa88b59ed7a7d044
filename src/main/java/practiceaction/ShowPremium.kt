/*
 * A one-off effect that carries no data, delivered as a PracticeEffect.
 */
package practiceaction

import practicemodel.PracticeEffect

data object ShowPremium : PracticeEffect
