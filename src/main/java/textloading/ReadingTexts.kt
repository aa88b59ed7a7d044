/*
 * Builds the assessment texts by reading one JSON array asset into ReadingText, Question and
 * Answer objects, in the file's order.
 */
package textloading

import android.content.Context
import org.json.JSONArray
import quiz.Answer
import quiz.Question

/** One assessment text in its language, with the questions asked after reading it. */
data class ReadingText(val id: Long, val language: String, val text: String, val questions: List<Question>)

/** The assessment texts shipped in assets/reading_assessment_texts.json. */
fun createReadingTexts(context: Context): List<ReadingText> {
    /**
     * The whole asset is read into one string, and use closes the reader before parsing; a missing
     * file or malformed JSON throws.
     */
    val json = JSONArray(context.assets.open("reading_assessment_texts.json").bufferedReader().use { it.readText() })
    return (0 until json.length()).map { i ->
        val item = json.getJSONObject(i)
        val questions = item.getJSONArray("questions")
        // Every text, question and answer must have all its keys; a missing one throws
        // JSONException, so one bad entry fails the whole list.
        ReadingText(item.getLong("id"), item.getString("language"), item.getString("text"), (0 until questions.length()).map { q ->
            val question = questions.getJSONObject(q)
            val answers = question.getJSONArray("answers")
            Question(question.getString("text"), (0 until answers.length()).map { a ->
                Answer(answers.getJSONObject(a).getString("text"), answers.getJSONObject(a).getBoolean("isCorrect"))
            })
        })
    }
}
