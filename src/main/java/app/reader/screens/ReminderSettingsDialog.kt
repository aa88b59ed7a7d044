/*
 * Shows a full-screen dialog that asks the user to turn on reading reminders, rendering a Compose
 * ReminderScreen with the stored reminder time. Pressing enable either finishes at once, requests
 * the notification permission, or sends the user to system notification settings. After a
 * permission prompt or a settings screen returns, the dialog re-reads the notification state and
 * closes itself once notifications are allowed. Every exit clears the activity's isOpen flag. A
 * positive result opens the reader, while later or cancel restores the bottom navigation.
 */
package app.reader.screens

import android.Manifest
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import java.util.Calendar
import app.settings3.ReadingPreferences
import util.setLightStatusBar
import app.ui.theme.AppTypography

class ReminderSettingsDialog : DialogFragment() {

    /**
     * Recomputed by refreshNotificationState instead of being saved, so it reflects the system
     * state each time the view is created or a launcher returns.
     */
    private val notificationsAllowed = mutableStateOf(false)
    /**
     * Becomes true once enabling has been tried without success. It is kept across recreation
     * under "show_settings_fallback" so the settings route stays offered.
     */
    private val showSettingsFallback = mutableStateOf(false)

    /**
     * Launchers have to be registered while the fragment is being constructed, before it is
     * started. The grant flag is not used: the state is read again from the system instead, and
     * allowed notifications finish the prompt.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> refreshNotificationState(requireContext()); if (notificationsAllowed.value) finishWithResult(true) }

    /**
     * Its result code is ignored. On return the state is read again, so the dialog only closes if
     * the user actually enabled notifications while in settings.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { refreshNotificationState(requireContext()); if (notificationsAllowed.value) finishWithResult(true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_RalviLin)
        showSettingsFallback.value = savedInstanceState?.getBoolean("show_settings_fallback") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val appContext = context.applicationContext
        val readingPreferences = ReadingPreferences(appContext)
        // Keeps today's date and current seconds but takes the stored hour and minute. For
        // example, 20 and 5 become "20:05" or "8:05 PM", depending on the device's 24-hour
        // setting.
        val reminderTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, readingPreferences.sharedPreferences.getInt(readingPreferences.reminderHoursOfDayKey, readingPreferences.reminderHoursOfDayDefault))
            set(Calendar.MINUTE, readingPreferences.sharedPreferences.getInt(readingPreferences.reminderMinutesKey, readingPreferences.reminderMinutesDefault))
        }.time
        // Formatted once per view creation, so the text does not change while the dialog is
        // showing.
        val initialTimeText = DateFormat.getTimeFormat(context).format(reminderTime)

        refreshNotificationState(context)

        return ComposeView(context).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // detaching the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTypography.AppTheme(false) {
                    ReminderScreen(
                        reminderTime = initialTimeText,
                        enabled = notificationsAllowed.value,
                        onEnable = ::enableNotifications,
                        onDisable = if (showSettingsFallback.value && !notificationsAllowed.value) {
                            ::openNotificationSettings 
                        } else {
                            null
                        },
                        onLater = { finishWithResult(result = false) }
                    )
                }
            }
        } 
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("show_settings_fallback", showSettingsFallback.value)
    }

    override fun onStart() {
        super.onStart()

        val window = requireDialog().window ?: return
        // Fills the screen instead of using the default dialog size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setLightStatusBar(isLightTheme = false)

        // Bar colours are only set below API 35. Below API 26 the navigation bar is black rather
        // than transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.statusBarColor = Color.TRANSPARENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.navigationBarColor = Color.TRANSPARENT
            } else {
                window.navigationBarColor = Color.BLACK
            }
        }

        val isDarkTheme = (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Applied last, so bar icon contrast follows the current night mode: dark icons in light
        // mode and light icons in dark mode.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        val shouldLightSystemBars = !isDarkTheme
        insetsController.isAppearanceLightStatusBars = shouldLightSystemBars
        insetsController.isAppearanceLightNavigationBars = shouldLightSystemBars
    }

    /**
     * Canceling dismisses the dialog on its own, so this mirrors the "later" path of
     * finishWithResult without calling dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        val activity = requireActivity() as SingleActivity
        activity.isOpen = false
        activity.showBottomNavigationBar()
        activity.updateScreenState()
    }

    private fun enableNotifications() {
        val context = requireContext()
        if (canNotify(context)) {
            finishWithResult(true)
            return
        }

        // The permission is already granted but canNotify is still false, so asking again cannot
        // help. Only the settings fallback is shown, and the user must take it from the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            showSettingsFallback.value = true
            return
        }

        // The fallback flag is set before launching, so if the user declines the prompt, the
        // screen offers settings when it returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showSettingsFallback.value = true
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            showSettingsFallback.value = true
            openNotificationSettings()
        }
    }

    private fun openNotificationSettings() {
        val context = requireContext()
        val appSettingsIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )

        // Below API 26 there are no notification settings pages to open, so the app details screen
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            settingsLauncher.launch(appSettingsIntent)
            return
        }

        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        // If the app's notifications are on, the page for the "reminder_channel" channel is
        // opened, because that channel may be the one turned off. Otherwise the app-wide
        // notification page is opened.
        val settingsIntent = if (notificationManager.areNotificationsEnabled()) {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_CHANNEL_ID, "reminder_channel")
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        }.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

        // If no activity handles the more specific page, the app details screen is used instead.
        try {
            settingsLauncher.launch(settingsIntent)
        } catch (e: ActivityNotFoundException) {
            settingsLauncher.launch(appSettingsIntent)
        }
    }

    private fun refreshNotificationState(context: Context) {
        // checkSelfPermission returns either granted or denied, so on API 33 and later this
        // requires the permission to be granted as well as canNotify to be true.
        notificationsAllowed.value = canNotify(context) &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_DENIED)
    }

    /**
     * The activity flag is cleared before navigating. The dialog is dismissed last, after the
     * activity has updated its screen.
     */
    private fun finishWithResult(result: Boolean) {
        val activity = requireActivity() as SingleActivity
        activity.isOpen = false
        if (result) {
            activity.openReaderFragment(true)
        } else {
            activity.showBottomNavigationBar()
            activity.updateScreenState()
        }
        dismiss()
    }

    companion object
}
