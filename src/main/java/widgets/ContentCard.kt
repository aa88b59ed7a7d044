package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The card the app's screens group their content in. */
@Composable
fun ContentCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = Card(modifier, content = content)
