/*
 * Asks a platform TextClassifier to adjust a packed selection range over the input text and
 * returns the suggested range, packed again. It also stores a classification of that range in the
 * holder's cachedClassification. That classification comes from the selection result itself, or
 * from a separate TextClassifierImpl.classifyText call.
 */
package app.ui

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import app.data.query.SelectionState
import app.datastore.ErrorReporter
import app.serial.mapper.TextDefaultsHolder
import kotlinx.coroutines.sync.withLock

internal class SelectionSuggester(
    private val inputText: CharSequence,
    private val rangeKey: Long,
    private val holder: TextClassifierImpl,
) {
    suspend fun suggest(classifier: TextClassifier): TextDefaultsHolder {
        var localsBuilder = TextSelection.Request.Builder(
            inputText,
            TextDefaultsHolder.start(rangeKey),
            TextDefaultsHolder.end(rangeKey),
        )
        localsBuilder = localsBuilder.setDefaultLocales(holder.buildLocaleList())
        // From API 31 the request can carry a classification along with the suggested selection,
        // which makes the second classifier call below unnecessary.
        if (Build.VERSION.SDK_INT >= 31) {
            localsBuilder.setIncludeTextClassification(true)
        }
        val selection = classifier.suggestSelection(localsBuilder.build())
        val packed = ErrorReporter.packRange(selection.selectionStartIndex, selection.selectionEndIndex)
        // Releases before 31, or a classifier that returned no classification, fall back to
        // classifying the suggested range in a separate call.
        if (Build.VERSION.SDK_INT < 31 || selection.textClassification == null) {
            TextClassifierImpl.classifyText(holder, inputText, packed, classifier)
        } else {
            holder.mutex.withLock {
                holder.cachedClassification.value = SelectionState(inputText, packed, selection.textClassification!!, null)
            }
        }
        return TextDefaultsHolder(packed)
    }
}
