/*
 * StatisticsState singleton with no fields, holding no exercise or results.
 */
package app.statistics

object StatisticsInitial : StatisticsState()
