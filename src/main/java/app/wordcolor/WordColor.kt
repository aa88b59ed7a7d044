/*
 * Each of four colours pairs the string resource of its name with the colour resource it is drawn
 * in.
 */
package app.wordcolor

import com.ralvilin.alexander.ralvilin.R

/** The colours of the colour-confusion drill: the word naming each, and the colour it is drawn in. */
enum class WordColor(val nameRes: Int, val colorRes: Int) {
    RED(R.string.word_color_red, R.color.word_color_red),
    BLUE(R.string.word_color_blue, R.color.word_color_blue),
    GREEN(R.string.word_color_green, R.color.word_color_green),
    YELLOW(R.string.word_color_yellow, R.color.word_color_yellow),
}
