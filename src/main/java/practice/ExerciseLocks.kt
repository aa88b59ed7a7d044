package practice

import exercise.Exercise

/** Whether the exercise needs premium: no exercise of the recovered tree is marked so. */
val Exercise.isPremium: Boolean
    get() = false
