/*
 * Compose screens that let the user restore a backup from a chosen zip file or save one to a new
 * file, plus small display helpers. Picker results travel from BackupActions through BackupStatus
 * as FileTransferAction intents to BackupViewModel.handleIntent. ProgressScreen renders the view
 * model's BackupState and turns its one-off events into snackbars. While that state holds backup
 * information, ConsentDialog and DateCard ask the user to confirm or dismiss the import, and each
 * choice goes back as an intent.
 */
package app.ui5

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.ralvilin.alexander.ralvilin.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import backup.BackupInstallationDismissed
import backup.FileTransferAction
import backup.ImportConfirmed
import backup.ShowSomethingWentWrong
import app.backup.state.ShowBackupSaved
import backup.BackupState
import app.drive.BackupInformation
import androidx.compose.ui.window.Dialog as ComposeHostView
import exercise.Exercise
import app.theme.ColorTokens
import typography.LocalAppTypography
import app.backup3.BackupViewModel
import widgets.ContentCard

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun BackupActions(onInstallClick: (Uri) -> Unit, onSaveClick: (Uri) -> Unit, modifier: Modifier) {
  // The system document picker returns null when the user backs out, so only a chosen Uri ever
  // reaches onInstallClick.
  val installLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    if (uri != null) onInstallClick(uri)
  }
  // CreateDocument takes the MIME type of the file it creates; the string passed to launch is only
  // the suggested file name, and a cancelled picker again gives null, which is dropped.
  val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
    if (uri != null) onSaveClick(uri)
  }
  // Remembered across recompositions and used only by the save button; the restore path never
  // checks it.
  val permissionState = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  ContentCard(
    modifier = modifier
  ) {
    Row {
      // The array is the MIME filter for the picker, so only zip documents can be selected.
      TextButton(onClick = { installLauncher.launch(arrayOf("application/zip")) }) {
        Icon(painterResource(R.drawable.backup_restore_icon), contentDescription = null)
        Text(stringResource(R.string.backup_restore))
      }

      TextButton(onClick = {
        // On older Android versions, writing the backup needs the storage permission first
        if (permissionState.status.isGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          // The user may rename the file in the picker; the Uri that comes back is what
          // ExportViaFile carries.
          saveLauncher.launch("backup.zip")
        } else {
          permissionState.launchPermissionRequest()
        }
      }) {
        Icon(painterResource(R.drawable.backup_save_icon), contentDescription = null)
        Text(stringResource(R.string.backup_save))
      }
    }

  }

}

@Composable
fun BackupStatus(modifier: Modifier = Modifier, state: BackupState, onIntentHandle: (FileTransferAction) -> Unit) {
  // Read once so the null check and the text below use the same value.
  val lastBackupDate = state.lastBackupDate
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(Modifier.height(24.dp))
    // Backup actions button
    BackupActions(
      onInstallClick = { uri -> onIntentHandle(FileTransferAction.ImportViaFile(uri)) },
      onSaveClick = { uri -> onIntentHandle(FileTransferAction.ExportViaFile(uri.toString())) },
      modifier = Modifier.fillMaxWidth()
    )

    // Last backup date
    if (lastBackupDate != null) {
      Spacer(Modifier.height(4.dp))
      Text(
        text = stringResource(R.string.backup_last_date) + " " + lastBackupDate,
        modifier = Modifier.align(Alignment.End),
        color = ColorTokens.shapes.current.onBackgroundSecondary,
      )
    }
  }
}

@Composable
fun ProgressScreen(modifier: Modifier, viewModel: BackupViewModel) {
  // Recomposes the screen each time the view model publishes a new BackupState.
  val state by viewModel.eventSource.collectAsState()
  val snackbarHostState = remember { SnackbarHostState() }
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  // The view model's events show as snackbar messages.
  LaunchedEffect(viewModel) {
    viewModel.events.collect { event ->
      val message = when (event) {
        ShowBackupSaved -> context.getString(R.string.backup_saved)
        ShowSomethingWentWrong -> context.getString(R.string.backup_something_went_wrong)
        else -> return@collect
      }
      // showSnackbar suspends until the message goes away, so it runs in its own coroutine and
      // event collection is not held up meanwhile.
      scope.launch { snackbarHostState.showSnackbar(message) }
    }
  }
  Scaffold(
    modifier = modifier,
    snackbarHost = { SnackbarHost(snackbarHostState) },
    containerColor = ColorTokens.shapes.current.background,
    contentWindowInsets = WindowInsets(0)
  ) { padding ->
    BackupStatus(
      modifier = Modifier.padding(padding),
      state = state,
      onIntentHandle = viewModel::handleIntent
    )
    // A checked backup file waits for the user's confirmation before it replaces the data.
    state.backupInformation?.let {
      // Dismissing the dialog by back press, outside tap or Cancel sends
      // BackupInstallationDismissed; OK sends ImportConfirmed.
      ConsentDialog(it, { viewModel.handleIntent(BackupInstallationDismissed) }, { viewModel.handleIntent(ImportConfirmed) })
    }
  }
}

@Composable
fun ExerciseIcon(exercise: Exercise, index: Int) {
  // A when used as a value with no else branch must cover every Exercise, so adding an exercise
  // requires an icon mapping here before the code compiles.
  val resource = when (exercise) {
    Exercise.SCHULTE_TABLE -> R.drawable.exercise_schulte_table_icon
    Exercise.LINE_OF_SIGHT -> R.drawable.exercise_line_of_sight_icon
    Exercise.RUNNING_WORDS -> R.drawable.exercise_running_words_icon
    Exercise.REMEMBER_NUMBERS -> R.drawable.exercise_remember_numbers_icon
    Exercise.PAIRS_OF_WORDS -> R.drawable.exercise_pairs_of_words_icon
    Exercise.EVEN_NUMBERS -> R.drawable.exercise_even_numbers_icon
    Exercise.GREEN_DOT -> R.drawable.exercise_green_dot_icon
    Exercise.MATHEMATICS -> R.drawable.exercise_mathematics_icon
    Exercise.CONCENTRATION -> R.drawable.exercise_concentration_icon
    Exercise.COLUMNS_OF_WORDS -> R.drawable.exercise_columns_of_words_icon
    Exercise.BLOCK_OF_WORDS -> R.drawable.exercise_block_of_words_icon
    Exercise.FLASH_OF_WORDS -> R.drawable.exercise_flash_of_words_icon
    Exercise.FOCUSING_OF_ATTENTION -> R.drawable.exercise_focusing_of_attention_icon
    Exercise.REMEMBER_WORDS -> R.drawable.exercise_remember_words_icon
    Exercise.COLOR_CONFUSION -> R.drawable.exercise_color_confusion_icon
    Exercise.FIGURE_SEARCH -> R.drawable.exercise_figure_search_icon
  }
  Row(
    modifier = Modifier.padding(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(painterResource(resource), contentDescription = null, modifier = Modifier.size(24.dp))
    Spacer(Modifier.width(8.dp))
    // The index is shown as a plain number beside the icon.
    Text(
      text = "$index",
      modifier = Modifier,
      color = ColorTokens.shapes.current.onBackground,
      textAlign = TextAlign.Center,
      style = LocalAppTypography.current.label
    )
  }
}


@Composable
fun ConsentDialog(
  state: BackupInformation,
  onDismiss: () -> Unit,
  onAcceptClick: () -> Unit
) {
  // The Compose Dialog calls onDismissRequest on back press or a tap outside the card.
  ComposeHostView(
    onDismissRequest = { onDismiss() }
  ) {
    DateCard(Modifier, state, onAcceptClick, onDismiss)
  }
}

@Composable
fun DateCard(
  modifier: Modifier, state: BackupInformation, onAcceptClick: () -> Unit, onDismiss: () -> Unit
) {
  // Last backup Date formatted
  val locale = Locale.getDefault()
  // Japanese locales get a year-first pattern and all others a day-first one, both with a 24-hour
  // time. For the same moment the first reads year/month/day and the second day/month/year.
  val dateFormatString = if (locale.language == "ja") "yyyy/MM/dd HH:mm:ss" else "dd/MM/yyyy HH:mm:ss"
  // Date(long) reads the value as milliseconds since the epoch; when the backup has no date the
  // card shows empty text.
  val lastBackupDate = state.date?.let {
    SimpleDateFormat(dateFormatString, locale).format(Date(it.toLong()))
  } ?: ""
  ContentCard(modifier = modifier) {
    Text(
       text = lastBackupDate,
    )
    Row {
      // Cancel and OK use the platform's own strings, so they follow the device language.
      TextButton(onClick = onDismiss) {
        Text(stringResource(android.R.string.cancel))
      }
      TextButton(onClick = onAcceptClick) {
        Text(stringResource(android.R.string.ok))
      }
    }
  }
}

@Composable
fun LabeledText(modifier: Modifier, label: ImageVector, text: String) {
  Row(
    modifier = modifier
      .padding(16.dp, 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon is drawn at 70% opacity of the foreground color.
    Icon(label, contentDescription = null, tint = ColorTokens.shapes.current.onBackground.copy(alpha = 0.7f))
    Spacer(Modifier.width(16.dp))
    Text(
      text,
      modifier = Modifier.weight(1f),
      color = ColorTokens.shapes.current.onBackgroundSecondary.copy(alpha = 0.7f),
      style = LocalAppTypography.current.body
    )
  }
}

@Composable
fun SectionHeading(title: Int, modifier: Modifier) {
  Surface(
    modifier = modifier,
    color = ColorTokens.shapes.current.surface
  ) {
    Text(
      text = stringResource(title)
    )
  }
}

@Composable
fun ScreenContainer(index: Int) {
  // usePlatformDefaultWidth = false lets the content span the full screen width. The empty
  // onDismissRequest means back presses and outside taps leave the dialog open.
  ComposeHostView(
    onDismissRequest = {},
    properties = DialogProperties(usePlatformDefaultWidth = false)
  ) {
    Box(modifier = Modifier.fillMaxSize()) {
      // index is used as a string resource id.
      Text(stringResource(index))
    }
  }
}

@Composable
fun Caption(modifier: Modifier) {
  // Same surface color as SectionHeading.
  Surface(
    modifier = modifier,
    color = ColorTokens.shapes.current.surface
  ) {
    Text("")
  }
}


@Composable
fun BackButton() {
  // The auto-mirrored arrow flips in right-to-left layouts.
  ComposeHostView(
    onDismissRequest = {}
  ) {
    IconButton(onClick = { }) {
      Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null
      )
    }
  }
}
