/*
 * Supplies the words from the string-array resource of the given context, read once at
 * construction.
 */
package app.callback

import android.content.Context
import com.ralvilin.alexander.ralvilin.R

class ResourcesWordList(localizedContext: Context) : WordList {

  override val words = localizedContext.resources.getStringArray(R.array.words).asList()
}
