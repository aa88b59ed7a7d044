/*
 * A centred, full-screen prompt: a message and a start button that calls onStart.
 */
package prepare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R

/** The screen before a drill: get ready, then start. */
@Composable
fun PrepareScreen(onStart: (() -> Unit)?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 24dp bottom padding is the gap between the message and the button.
        Text(stringResource(R.string.exercise_prepare_message), Modifier.padding(bottom = 24.dp))
        // With a null onStart, the button still shows and takes taps but does nothing.
        Button(onClick = { onStart?.invoke() }) {
            Text(stringResource(R.string.exercise_start))
        }
    }
}
