/*
 * Maps a deserialized quiz expression, with its correct answer and its wrong answers, onto a
 * difficulty level chosen by an integer code.
 */
package app.quiz

import com.google.gson.annotations.SerializedName as NameAlias
import app.data.mode.MathematicsComplexity

data class Expression(
    @NameAlias("value") val value: String,
    @NameAlias("trueAnswer") val trueAnswer: String,
    @NameAlias("falseAnswers") val falseAnswers: List<String>,
    @NameAlias("complexity") private val complexityValue: Int
) {
    /**
     * Computed on every read, so an unknown code such as 5 loads without error and throws only
     * when difficulty is first accessed.
     */
    val difficulty
        get() = when (complexityValue) {
            0 -> MathematicsComplexity.EASY
            1 -> MathematicsComplexity.MEDIUM
            2 -> MathematicsComplexity.HARD
            3 -> MathematicsComplexity.MIXED
            else -> throw IllegalArgumentException("Unsupported Field Type with value $complexityValue")
        }
}
