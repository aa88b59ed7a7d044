/*
 * Classifies a selected range of text with the platform TextClassifier, caches the latest result,
 * and later uses that cache to add classification entries to a context menu. classifyText must
 * finish for a given text and range before applyCachedActions can show its actions; until then the
 * menu gets only the fallback items. The mutex guards reads and writes of cachedClassification.
 * The menu path only tries the lock and treats a busy lock as no cache, so it never suspends.
 * Locales for the request come from localePreferences, or from the current locale when none are
 * set.
 */
package app.ui

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import app.data.query.SelectionState
import app.menu.ClassificationMenuItem
import app.menu.MenuBuilder
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

class TextClassifierImpl(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val callback: AppColors,
    val localePreferences: ComposeLocaleList?
) : StoredEntry {
    var textClassifier: TextClassifier? = null
    val mutex = Mutex()
    val cachedClassification = mutableStateOf<SelectionState?>(null)
    /**
     * Every menu item created here receives this same token.
     */
    val clickToken = Any()

    suspend fun classifyText(text: CharSequence, range: TextRange, classifier: TextClassifier) {
        // The lock is held only for the read and not across the classification call below, so the
        // menu path is never shut out for the length of a classification.
        val cached = mutex.lock().let {
            try {
                cachedClassification.value
            } finally {
                mutex.unlock()
            }
        }
        // The same text and range were already classified
        if (cached != null && cached.range == range && text == cached.text) return

        val start = range.start
        val end = range.end

        // Runs outside the lock, so two overlapping calls may both classify and the one that
        // stores last wins.
        val result = classifier.classifyText(
            TextClassification.Request.Builder(text, start, end)
                .setDefaultLocales(buildLocaleList())
                .build()
        )

        mutex.lock().let {
            try {
                cachedClassification.value = SelectionState(text, range, result)
            } finally {
                mutex.unlock()
            }
        }
    }

    fun applyCachedActions(holder: MenuBuilder, s: String, l: TextRange, fallback: MenuFallback) {
        // Gives up instead of waiting when classifyText holds the lock. A cache for other text or
        // another range is also ignored and leads to fallback only.
        val cached = (if (mutex.tryLock()) {
            try {
                cachedClassification.value
            } finally {
                mutex.unlock()
            }
        } else null)?.takeIf { it.range == l && s == it.text }?.classification

        if (cached == null) {
            fallback.invoke(holder)
            return
        }

        when {
            cached.actions.isNotEmpty() -> {
                holder.items.add(ClassificationMenuItem(clickToken, cached, 0))
            }
            // Without actions, an icon or label alone is not enough: an intent or click listener
            // is also needed, and the item gets index -1 instead of an action index.
            cached.icon != null || !TextUtils.isEmpty(cached.label) -> {
                if (cached.intent != null || cached.onClickListener != null) {
                    holder.items.add(ClassificationMenuItem(clickToken, cached, -1))
                }
            }
        }

        fallback.invoke(holder)

        // The first action was added before the fallback items, the rest go after them
        cached.actions.forEachIndexed { index, _ ->
            if (index > 0) {
                holder.items.add(ClassificationMenuItem(clickToken, cached, index))
            }
        }
    }

    private fun buildLocaleList(): LocaleList {
        // Converts each preferred Compose locale to its platform Locale, keeping their order.
        return localePreferences?.let { d ->
            LocaleList(*d.localeList.map { it.platformLocale }.toTypedArray())
        } ?: LocaleList(Locale.current.platformLocale)
    }
}
