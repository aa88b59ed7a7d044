/*
 * Shows the languages as a radio list and reports a tapped code upward. When the state asks for a
 * reload, it switches the app locale and reports that the switch was made. Codes and names come
 * from two parallel string arrays.
 */
package settings.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import app.language.LanguageState
import app.language.OnActivityReloaded
import app.language.UiEvent
import com.ralvilin.alexander.ralvilin.R

/** The list of app languages; a pick is stored and the app's locale switched to it. */
@Composable
fun LanguageContent(modifier: Modifier, state: LanguageState, onIntent: (UiEvent) -> Unit) {
    // Names are read at the same index as codes, so both arrays must keep the same order and names
    // must be at least as long.
    val codes = stringArrayResource(R.array.settings_language_codes)
    val names = stringArrayResource(R.array.settings_language_names)
    LazyColumn(modifier = modifier) {
        itemsIndexed(codes) { index, code ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onIntent(UiEvent.OnLanguageClick(code)) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onClick null, the row's clickable handles every tap; a button is selected
                // when its code equals the stored code.
                RadioButton(selected = code == state.selectedLanguageCode, onClick = null)
                Text(text = names[index], modifier = Modifier.padding(start = 16.dp))
            }
        }
    }
    if (state.reloadActivity) {
        // The effect is keyed on state, so the switch runs once for each state that asks for it
        // and is not repeated on plain recomposition.
        LaunchedEffect(state) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(state.selectedLanguageCode ?: ""))
            // This is sent only after the locale call, so the view model learns that the switch
            // has been made.
            onIntent(OnActivityReloaded)
        }
    }
}
