/*
 * Holds the date formatters used here: a fixed ISO local-date one and a composable one built from
 * a localized string resource.
 */
package app.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvilin.alexander.ralvilin.R
import java.time.format.DateTimeFormatter

object DateFormats {

    val isoDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ISO_LOCAL_DATE

    @SuppressWarnings("NewApi")
    @Composable
    fun fullDateFormatter(): DateTimeFormatter =
        DateTimeFormatter.ofPattern(stringResource(R.string.training_full_date_format))
}
