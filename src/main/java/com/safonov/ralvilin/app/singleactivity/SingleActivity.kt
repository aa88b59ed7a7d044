/*
 * Hosts every screen in one activity. Tabs replace the root fragment in R.id.container, while the
 * reader and deeper screens are pushed on the back stack; fragments drive the action bar, tab bar
 * and prompts through the host interfaces. onCreate wires the Navigator, back handling and insets,
 * and collects premiumStatus. onHomeScreenResumed runs the recommendation pick on the view model's
 * scope and writes the answer to mutablePremiumStatus, which that collector turns into the sheet.
 * Back presses reach the coordinator's flows first through onBack.
 */
package com.safonov.ralvilin.app.singleactivity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.activity.ActionBarHost
import app.activity.BottomNavHost
import app.flow.CourseActivity
import app.home.BackStackListener
import app.home.WindowInsetsPaddingListener
import app.host.ActivityHost
import app.navigation.Navigator
import org.koin.android.ext.android.get
import app.reader.EmptyMarker
import app.home.ConsentFormDismissedListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R

/**
 * The app's one activity: every screen is a fragment in R.id.container, the four tabs are in the
 * bottom navigation bar.
 */
class SingleActivity : AppCompatActivity(), ActionBarActivity, BottomNavigationBarActivity, ActionBarHost,
    BottomNavHost, CourseActivity, ActivityHost, EmptyMarker, app.reminder2.ReminderHost, app.course.DebugRecommendationsHost {

    /**
     * The view is looked up on every read. The !! throws until setContentView has inflated the
     * layout, so nothing may read this before onCreate.
     */
    val bottomNavigation: BottomNavigationView
        get() = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single)
        bottomNavigation.setOnItemSelectedListener { item -> showTab(item.itemId) }
        // The Navigator gets this activity and the container id here, so navigation through it
        // works only after onCreate; a recreated activity replaces the earlier one.
        get<Navigator>().apply {
            activity = this@SingleActivity
            containerId = R.id.container
        }
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))
        // The callback is bound to this activity's lifecycle, so it is dropped on destroy; while
        // it is enabled, every back press goes to onBack.
        onBackPressedDispatcher.addCallback(this) { onBack(this) }
        // Insets are applied to the container's parent, not to the container itself; the !! throws
        // if the layout has no R.id.container.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.container)!!.parent as View, WindowInsetsPaddingListener())
        // This runs only on a first start. After recreation the fragment manager restores the
        // fragments itself, and replacing here would discard the user's screen and back stack.
        if (savedInstanceState == null) showTab(R.id.tab_home)
        // Each emission replaces the sheet, and null removes it. The collection ends with
        // lifecycleScope when the activity is destroyed.
        lifecycleScope.launch { viewModel.premiumStatus.collect(::showRecommendation) }
    }

    /** Shows a tab's fragment, the back stack cleared; false where the tab has none. */
    fun showTab(itemId: Int): Boolean {
        val (fragment, tag) = tabFragment(itemId) ?: return false
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry synchronously. The replace
        // below therefore lands on the root, and back then leaves the tab instead of returning to
        // a screen from another tab.
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, tag).commit()
        return true
    }

    /**
     * Builds a new fragment on every call, with a tag for each tab; for example, R.id.tab_practice
     * gives a PracticeFragment tagged "practice_centre". Any other id gives null.
     */
    private fun tabFragment(itemId: Int): Pair<Fragment, String>? = when (itemId) {
        // part C / home tab: app.course.HomeFragment
        R.id.tab_home -> app.course.HomeFragment() to "home"
        // part F / practice tab: practice.PracticeFragment
        R.id.tab_practice -> practice.PracticeFragment.newInstance() to "practice_centre"
        // part C / materials tab: app.brivarix.MaterialsFragment
        R.id.tab_materials -> app.brivarix.MaterialsFragment.newInstance() to "materials"
        // part G / profile tab: app.progress.ProfileFragment
        R.id.tab_profile -> app.progress.ProfileFragment.newInstance() to "profile"
        else -> null
    }

    /**
     * supportActionBar is null when the theme provides no action bar, and then this and the other
     * action-bar calls do nothing.
     */
    override fun setActionBarTitle(titleRes: Int) {
        supportActionBar?.setTitle(titleRes)
    }

    override fun setActionBarTitle(title: String?) {
        supportActionBar?.title = title
    }

    override fun showActionBar() {
        supportActionBar?.show()
    }

    override fun hideActionBar() {
        supportActionBar?.hide()
    }

    override fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun updateActionBar() {
        showActionBar()
        // For example, an empty back stack hides the up arrow, and one or more entries show it.
        supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
    }

    /**
     * The up arrow is sent through the dispatcher so it takes the same path as system back,
     * including onBack; returning true marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun showBottomNavigationBar() {
        bottomNavigation.visibility = View.VISIBLE
    }

    override fun hideBottomNavigationBar() {
        bottomNavigation.visibility = View.GONE
    }

    override val hasTopInset: Boolean
        get() = systemBars().top > 0

    override val hasBottomInset: Boolean
        get() = systemBars().bottom > 0

    /**
     * Before the decor view is attached there are no root insets, and NONE then makes both
     * hasTopInset and hasBottomInset false.
     */
    private fun systemBars() = ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: androidx.core.graphics.Insets.NONE

    /**
     * After a back-stack change: the back button follows the stack depth, and back on a tab's own
     * screen the tab bar shows again.
     */
    fun updateScreenState() {
        updateActionBar()
        // An empty back stack means a tab's root screen is showing, so the tab bar comes back.
        if (supportFragmentManager.backStackEntryCount == 0) showBottomNavigationBar()
    }

    // part A (ads, billing)

    /** Asks for ad consent once the activity is up; the ads start when the form is dismissed. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The update runs on every onPostCreate, including after recreation. The form appears only
        // if the consent SDK says it is required, and a failed update is only logged, so no form
        // or dismissal listener follows it.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this, ConsentFormDismissedListener({}, true, this, consentInformation)
            )
        }, { error -> Timber.d("Consent info update error: ${error.message}") })
    }

    // part B (reader)
    /**
     * Shows the reader (its library first) in the container over the current screen, with a
     * back-stack entry and the tab bar hidden. A reader already shown is brought back to its
     * library when [resetToLibrary] is set.
     */
    fun openReaderFragment(resetToLibrary: Boolean) {
        val current = supportFragmentManager.findFragmentById(R.id.container)
        // A reader already in the container is reused instead of stacking a second one, and no
        // back-stack entry is added.
        if (current is app.reader.ReaderComposeFragment) {
            if (resetToLibrary) current.contentState.resetToLibrary()
            return
        }
        // The tab bar returns only through showBottomNavigationBar, which updateScreenState calls
        // once the stack is empty.
        hideBottomNavigationBar()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, app.reader.ReaderComposeFragment(), "reader")
            .addToBackStack("reader")
            .commit()
    }

    // part C (start)
    /**
     * The home tab is shown (after consent): the recommendation session opens, and a new session
     * picks its recommendation as app.home.RecommendationLoader did, on the view model's scope.
     * Premium is offered through the paywall; any other one is shown in the sheet.
     */
    override fun onHomeScreenResumed(fragment: app.course.HomeFragment) {
        val queue = viewModel.recommendationQueue
        // This is called on every resume before the phase check, so the queue sees each opening
        // even when no new pick starts.
        queue.onScreenOpened()
        // A session picks once: a home screen back within the session's timeout continues it.
        if (queue.state.phase != app.recommendation.RecommendationPhase.Waiting) return
        // The lambda is evaluated when called, not when built, so it reports the activity's state
        // at the moment the pick ends.
        val canContinue = suspend { lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) }
        viewModel.viewModelScope.launch {
            // The deadline is absolute on the elapsed-time clock; for example, elapsedRealtime
            // 100000 gives 105000.
            val active = queue.pickRecommendation(android.os.SystemClock.elapsedRealtime() + RECOMMENDATION_TIMEOUT_MS, canContinue)
            // A session cleared meanwhile (the activity left) takes no answer.
            if (queue.state.phase != app.recommendation.RecommendationPhase.Waiting) return@launch
            queue.markClosed()
            when {
                // If the activity is no longer started, the recommendations are cleared instead of
                // shown. Premium is recorded as Offered and opens the paywall, never the sheet.
                // Anything else, null included, goes to mutablePremiumStatus, where the collector
                // started in onCreate shows or removes the sheet.
                !canContinue() -> viewModel.clearRecommendations()
                active?.recommendation == app.recommendation.RecommendationType.Premium -> {
                    queue.saveResponse(active.recommendation, app.recommendation.RecommendationAction.Offered)
                    get<Navigator>().openPremium()
                }
                else -> viewModel.mutablePremiumStatus.value = active
            }
        }
    }

    /** The sheet over the screens while the view model holds a recommendation (a Compose view only then). */
    private var recommendationSheet: View? = null

    /** Shows the sheet of [shown], its answers through app.home.RecommendationAction; none for null. */
    private fun showRecommendation(shown: app.recommendation.RecommendationHolder?) {
        // The previous sheet is always removed from its parent first, so at most one sheet view is
        // in the window.
        recommendationSheet?.let { (it.parent as android.view.ViewGroup).removeView(it) }
        recommendationSheet = shown?.let { holder -> androidx.compose.ui.platform.ComposeView(this).apply {
            setContent {
                app.ui.theme.AppTypography.AppTheme(androidx.compose.foundation.isSystemInDarkTheme()) {
                    // Each callback builds a RecommendationAction for this holder with its own
                    // number and invokes it at once.
                    app.recommendation.PremiumBottomSheet(
                        onAction = { app.home.RecommendationAction(this@SingleActivity, holder, 0)() },
                        onDismiss = { app.home.RecommendationAction(this@SingleActivity, holder, 3)() },
                        onShown = { app.home.RecommendationAction(this@SingleActivity, holder, 2)() },
                    )
                }
            }
            addContentView(this, android.view.ViewGroup.LayoutParams(0, 0))
        } }
    }

    /**
     * The cast throws ClassCastException if the ScreenTracker Koin returns is not an
     * AnalyticsTracker. The event carries the recommendation's key under "recommendation".
     */
    fun logRecommendationEvent(event: String, recommendation: app.recommendation.RecommendationHolder) =
        (get<analytics.ScreenTracker>() as app.services.AnalyticsTracker).logEvent(event, mapOf("recommendation" to recommendation.recommendation.key))

    // part H (home)
    init {
        // The observer is registered in init so it exists before the first lifecycle event.
        // ON_CREATE is dispatched after onCreate returns, so StartPrompts runs with the views and
        // Navigator already set; it resolves from the global Koin context that App started.
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) org.koin.core.context.GlobalContext.get().get<app.exercise.nav.StartPrompts>().show(this)
        })
    }

    val viewModel: app.home.HomeViewModel by app.home.homeViewModel(this)

    /** The theme's secondary colour and the colour on it (resource ids), for the level-up alert. */
    @Suppress("UNCHECKED_CAST")
    val systemBarColors = lazy(app.home.SingleActivityProvider(this, 0)) as Lazy<List<Int>>
    @JvmField val alertBackgroundColor = lazy(app.home.SingleActivityProvider(this, 1))
    @JvmField val alertTextColor = lazy(app.home.SingleActivityProvider(this, 2))

    /** Set on start when the reading reminders can't notify; the prompt shows once the window has focus. */
    var showNotificationsPrompt = false
    var refreshPending = false
    /** A full-screen prompt is open over the screens. */
    var isOpen = false

    fun refreshUi() = updateScreenState()

    fun canShowPrompts(): Boolean = !isOpen && lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)

    fun refreshContent() {
        viewModel.rootCoordinator?.refresh()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Posting to the decor view makes the deferred action run after the current message, and
        // every focus gain posts it again.
        if (hasFocus) window.decorView.post(app.home.SingleActivityDeferredAction(this, 0))
    }

    /** The badge on the materials tab: a new motivator or rule of success can be unlocked. */
    fun setOverlayVisible(visible: Boolean) {
        // Showing creates the badge when it is absent, while hiding only looks it up, so no badge
        // is created just to hide it.
        if (visible) bottomNavigation.getOrCreateBadge(R.id.tab_materials).isVisible = true
        else bottomNavigation.getBadge(R.id.tab_materials)?.isVisible = false
    }

    // part D (ui)

    // part E (data)

    // part F (training)
    /**
     * Back goes to the root coordinator's flows (SingleActivityProvider kind 4: stop()); where none
     * of them acts on the screen shown, back goes on as usual (a pop, or the activity finishes).
     */
    private fun onBack(callback: androidx.activity.OnBackPressedCallback) {
        val fragments = supportFragmentManager
        val shown = fragments.backStackEntryCount to fragments.findFragmentById(R.id.container)
        app.home.CallbackAdapter(app.home.SingleActivityProvider(this, 4), 1).invoke(callback)
        // The stack depth and shown fragment were captured before the flows acted. Running pending
        // transactions lets the comparison below see any pop or replace those flows committed.
        fragments.executePendingTransactions()
        val top = fragments.findFragmentById(R.id.container)
        // If nothing changed and no exercise dialog is showing, the callback is disabled while
        // back is dispatched again. The dispatcher then falls through to the default pop or finish
        // instead of re-entering here; for example, depth 2 with the same fragment pops to depth
        // 1.
        if (shown == (fragments.backStackEntryCount to top) && (top as? app.exercise3.ExerciseBaseFragment)?.isDialogShowing() != true) {
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }

    fun showStatusBar() {
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .show(androidx.core.view.WindowInsetsCompat.Type.statusBars())
    }

    // part G (profile, settings)
    private val reminderScheduler by org.koin.java.KoinJavaComponent.inject<app.reminder2.ReminderScheduler>(app.reminder2.ReminderScheduler::class.java)

    /**
     * The flow starts from the scheduler's state on first read and then holds what setEnabled
     * returns after each change.
     */
    override val queryStateFlow by lazy { kotlinx.coroutines.flow.MutableStateFlow(reminderScheduler.state()) }

    override fun onReminderChanged(enabled: Boolean) {
        // From Android 13 the reminder's notification needs the user's permission.
        if (enabled && android.os.Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 0)
        // The permission request above is not awaited; the scheduler gets the new setting at once,
        // whatever the user answers.
        queryStateFlow.value = reminderScheduler.setEnabled(enabled)
    }


    companion object {
        const val FLAGS: Int = 0
        /** Rule written here (the constant is lost): the start's pick waits for billing at most 5 seconds. */
        const val RECOMMENDATION_TIMEOUT_MS = 5_000L
    }
}
