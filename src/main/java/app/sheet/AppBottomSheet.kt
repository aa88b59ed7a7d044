package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import app.theme.RalviLinTheme

/** The app's bottom sheet: Material's modal sheet over the screen in the sheet's colour, [onDismiss] when it is swiped or tapped away. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = RalviLinTheme.colors.backgroundPrimary, content = content)
