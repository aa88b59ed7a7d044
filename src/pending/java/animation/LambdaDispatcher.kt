/*
 * Bundles many no-argument actions into one callable object. Each LambdaDispatcher passes a
 * receiver, a method name and a signature to its superclass, and keeps a caseIndex that alone
 * decides what invoke runs. The secondary constructors fix the name and index for a view model or
 * router. invoke switches on caseIndex, casts the receiver to the type that case needs and calls
 * into it. Router cases record a screen and then show a fragment, while the other cases launch
 * coroutines, reset locked state, update a chain of nodes or handle notification permission;
 * markAllInactive serves only case 23.
 */
package animation

import android.content.Context
import android.os.Build
import android.util.Log

import androidx.lifecycle.viewModelScope
import androidx.room.b0_2
import androidx.room.f0_2
import androidx.room.p0_2
import androidx.room.s_2
import androidx.room.z_2

import app.compose.t0_2

import backup.BackupFragment

import c2.c0_2
import c2.d0_2

import d.w_2

import focusing.FinishTask
import app.focusing.ItemViewModel

import languagesettings.LanguageSettingsFragment

import app.utils.s0_2

import brivarix.BrivarixFragment

import app.navigation.FragmentNavigator

import readingcentre.ReadingAssessmentCentreFragment
import readingexercise.ReadingAssessmentExerciseFragment
import readingsettings.ReadingAssessmentSettingsFragment

import recommendations.RecommendationsFragment

import app.reader.screens.ReminderSettingsDialog
import reminders.areNotificationsAllowed

import routing.AdviceRouter
import routing.AdviceRouterImpl
import routing.PremiumRouter
import routing.PremiumRouterImpl
import routing.ReadingAssessmentRouter
import routing.ReadingAssessmentRouterImpl
import routing.SettingsRouter
import routing.SettingsRouterImpl

import rulesofsuccess.RulesOfSuccessFragment

import settings.SettingsFragment

import app.background.BackgroundTask

import w.q0_2

/**
 * invoke reads only caseIndex and receiver, never the name or signature, so a name that does not
 * match the index does not change which case runs.
 */
class LambdaDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.k(arity, boundReceiver, owner, name, signature, flags), () -> Any {

    /**
     * Maps to case 2, which only launches the background task; case 1 launches the same task but
     * stops the timer first.
     */
    constructor(model: ExerciseCardModel) : this(
        0, model, ExerciseCardModel::class.java, "saveExerciseResult", "saveExerciseResult()V", 0, 2
    )

    /**
     * Maps to case 26, which calls onExercisePlayable on the receiver directly.
     */
    constructor(viewModel: ItemViewModel) : this(
        0, viewModel, ItemViewModel::class.java, "onExercisePlayable", "onExercisePlayable()V", 0, 26
    )

    /**
     * Maps to case 7, which casts the receiver to PremiumRouterImpl, so a receiver of any other
     * PremiumRouter type throws ClassCastException when invoked.
     */
    constructor(router: PremiumRouter) : this(
        0, router, PremiumRouter::class.java, "onPremiumPressed", "onPremiumPressed()V", 0, 7
    )

    /**
     * Index 14 and any index other than 15 or 16 resolve to showBrivarix, so the name and the
     * case run stay in step only for 14, 15 and 16.
     */
    constructor(router: AdviceRouter, caseIndex: Int) : this(
        0,
        router,
        AdviceRouter::class.java,
        when (caseIndex) {
            15 -> "showRulesOfSuccess"
            16 -> "showRecommendations"
            else -> "showBrivarix"
        },
        when (caseIndex) {
            15 -> "showRulesOfSuccess()V"
            16 -> "showRecommendations()V"
            else -> "showBrivarix()V"
        },
        0,
        caseIndex
    )

    /**
     * Index 19, and any index other than 20 or 21, takes the showLanguageSettings name, but invoke
     * opens language settings only for 19.
     */
    constructor(router: SettingsRouter, caseIndex: Int) : this(
        0,
        router,
        SettingsRouter::class.java,
        when (caseIndex) {
            20 -> "showSettings"
            21 -> "showBackup"
            else -> "showLanguageSettings"
        },
        when (caseIndex) {
            20 -> "showSettings()V"
            21 -> "showBackup()V"
            else -> "showLanguageSettings()V"
        },
        0,
        caseIndex
    )

    /**
     * Indices 8, 12, 13 and 18 all take onPremiumPressed, and invoke calls onPremiumPressed for
     * each of them; 6, 9 and 22 fall to onBackPressed, and invoke calls onBackPressed for each, so
     * several indices behave the same.
     */
    constructor(router: ReadingAssessmentRouter, caseIndex: Int) : this(
        0,
        router,
        ReadingAssessmentRouter::class.java,
        when (caseIndex) {
            8, 12, 13, 18 -> "onPremiumPressed"
            10 -> "showReadingAssessmentExercise"
            11 -> "showReadingAssessmentSettings"
            17 -> "showReadingAssessmentCentre"
            else -> "onBackPressed"
        },
        when (caseIndex) {
            8, 12, 13, 18 -> "onPremiumPressed()V"
            10 -> "showReadingAssessmentExercise()V"
            11 -> "showReadingAssessmentSettings()V"
            17 -> "showReadingAssessmentCentre()V"
            else -> "onBackPressed()V"
        },
        0,
        caseIndex
    )

    /**
     * Returns Unit for every case except 5, which returns the value from c0_2.q0; an index with no
     * case of its own, such as 29 or -1, ends in the else branch.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> (receiver as ExerciseCardModel).onActionClicked()
            1 -> {
                val model = receiver as ExerciseCardModel
                // The timer is stopped synchronously, before the coroutine is launched.
                model.timer.stop()
                // The task runs in viewModelScope, so it is cancelled if the model is cleared
                // before the task finishes.
                s0_2.H(model.viewModelScope, null, null, BackgroundTask(model, null, 3), 3)
            }
            2 -> {
                val model = receiver as ExerciseCardModel
                s0_2.H(model.viewModelScope, null, null, BackgroundTask(model, null, 3), 3)
            }
            3 -> {
                val db = receiver as s_2
                // The whole reset runs while holding the monitor of db.k, so two calls cannot
                // interleave their steps.
                synchronized(db.k) {
                    val client: b0_2? = db.j
                    if (client != null) {
                        db.e.lock()
                        // Keys are copied into a list under lock e, and the finally block unlocks
                        // even if copying throws, so the filter below works on a snapshot.
                        val existingSequences = try {
                            db.d.keys.toList()
                        } finally {
                            db.e.unlock()
                        }
                        val nonRoomSequences = existingSequences.filterNot { it is z_2 }
                        // client.b runs only when every key is a z_2; an empty key list counts
                        // too, since filtering it leaves nothing.
                        if (nonRoomSequences.isEmpty()) {
                            client.b()
                        }
                    }
                    // Reset the observed table states
                    val tableStates: f0_2 = db.c.h
                    // Lock a is held while c is cleared and d is set, and it is released in
                    // finally so a failure cannot leave it locked.
                    tableStates.a.lock()
                    try {
                        tableStates.c.fill(false)
                        tableStates.d = true
                    } finally {
                        tableStates.a.unlock()
                    }
                }
            }
            4 -> p0_2.`_access$onClosed`(receiver as p0_2)
            5 -> return c0_2.q0((receiver as t0_2).x)
            6 -> (receiver as ReadingAssessmentRouterImpl).onBackPressed()
            7 -> (receiver as PremiumRouterImpl).onPremiumPressed()
            8 -> (receiver as ReadingAssessmentRouterImpl).onPremiumPressed()
            9 -> (receiver as ReadingAssessmentRouterImpl).onBackPressed()
            // Each screen case records the screen name first and then shows the fragment under the
            // same tag; the navigator must be a FragmentNavigator or the cast throws.
            10 -> {
                (receiver as ReadingAssessmentRouterImpl).trackScreen("reading_assessment_exercise")
                ((receiver as ReadingAssessmentRouterImpl).navigator as FragmentNavigator).showFragment(ReadingAssessmentExerciseFragment(), "reading_assessment_exercise")
            }
            11 -> {
                (receiver as ReadingAssessmentRouterImpl).trackScreen("reading_assessment_settings")
                ((receiver as ReadingAssessmentRouterImpl).navigator as FragmentNavigator).showFragment(ReadingAssessmentSettingsFragment(), "reading_assessment_settings")
            }
            12 -> (receiver as ReadingAssessmentRouterImpl).onPremiumPressed()
            13 -> (receiver as ReadingAssessmentRouterImpl).onPremiumPressed()
            // Cases 14 to 16 follow the same pattern but need an AdviceRouterImpl receiver.
            14 -> {
                (receiver as AdviceRouterImpl).trackScreen("brivarix")
                ((receiver as AdviceRouterImpl).navigator as FragmentNavigator).showFragment(BrivarixFragment(), "brivarix")
            }
            15 -> {
                (receiver as AdviceRouterImpl).trackScreen("rules_of_success")
                ((receiver as AdviceRouterImpl).navigator as FragmentNavigator).showFragment(RulesOfSuccessFragment(), "rules_of_success")
            }
            16 -> {
                (receiver as AdviceRouterImpl).trackScreen("recommendations")
                ((receiver as AdviceRouterImpl).navigator as FragmentNavigator).showFragment(RecommendationsFragment(), "recommendations")
            }
            17 -> {
                (receiver as ReadingAssessmentRouterImpl).trackScreen("reading_assessment_centre")
                ((receiver as ReadingAssessmentRouterImpl).navigator as FragmentNavigator).showFragment(ReadingAssessmentCentreFragment(), "reading_assessment_centre")
            }
            18 -> (receiver as ReadingAssessmentRouterImpl).onPremiumPressed()
            // Cases 19 to 21 follow the same pattern but need a SettingsRouterImpl receiver.
            19 -> {
                (receiver as SettingsRouterImpl).trackScreen("language_settings")
                ((receiver as SettingsRouterImpl).navigator as FragmentNavigator).showFragment(LanguageSettingsFragment(), "language_settings")
            }
            20 -> {
                (receiver as SettingsRouterImpl).trackScreen("settings")
                ((receiver as SettingsRouterImpl).navigator as FragmentNavigator).showFragment(SettingsFragment(), "settings")
            }
            21 -> {
                (receiver as SettingsRouterImpl).trackScreen("backup")
                ((receiver as SettingsRouterImpl).navigator as FragmentNavigator).showFragment(BackupFragment(), "backup")
            }
            22 -> (receiver as ReadingAssessmentRouterImpl).onBackPressed()
            23 -> {
                // The receiver must be a c2.j_2, and its field a must be a c2.o_2, or the casts
                // throw.
                val continuation = receiver as c2.j_2
                val pointerPosition = continuation.c
                val hoverStateChanges = continuation.d
                val eventType = continuation.a as c2.o_2
                // When f returns null, the walk is skipped and every element in d is set to
                // Inactive.
                val activeNode: d0_2? = eventType.f()
                if (activeNode != null) {
                    // When p is false, no node is changed here, but the calls after the branch
                    // still run.
                    if (activeNode.p) {
                        if (pointerPosition.a(activeNode)) {
                            activeNode.W0()
                        }
                        val activityState = activeNode.V0()
                        if (!activeNode.c.p) {
                            u2.a_2.b("visitAncestors called on an unattached node")
                        }
                        var ancestorBranch: x1.s_2? = activeNode.c
                        var layoutNode: x2.f0_2? = x2.p_2.u(activeNode)
                        var activeAncestorCount = 0
                        // Walk up the ancestors and update every pending focus node on the way
                        while (layoutNode != null) {
                            // 5120 is 1024 plus 4096; a layout node whose flags have neither bit
                            // is passed over without walking its chain.
                            if (layoutNode.I.f.f and 5120 != 0) {
                                while (ancestorBranch != null) {
                                    val kindSet = ancestorBranch.e
                                    if (kindSet and 5120 != 0) {
                                        if (kindSet and 1024 != 0) {
                                            activeAncestorCount++
                                        }
                                        // K is called only on c2.h_2 nodes for which
                                        // hoverStateChanges.a returns true.
                                        if (ancestorBranch is c2.h_2 && hoverStateChanges.a(ancestorBranch)) {
                                            // Nodes up to and including the first one with bit
                                            // 1024 get activityState, and later ones get
                                            // ActiveParent. For example, with two such nodes the
                                            // count is 1 at the first and 2 at the second.
                                            if (activeAncestorCount <= 1) {
                                                ancestorBranch.K(activityState)
                                            } else {
                                                ancestorBranch.K(c2.b0_2.ActiveParent)
                                            }

                                            hoverStateChanges.l(ancestorBranch)
                                        }
                                    }

                                    ancestorBranch = ancestorBranch.g
                                }
                            }

                            // v moves up to the next layout node and its I.e starts the next inner
                            // walk; when v returns null, the loop ends.
                            layoutNode = layoutNode.v()
                            ancestorBranch = layoutNode?.I?.e
                        }

                        markAllInactive(hoverStateChanges)
                    }
                } else {
                    markAllInactive(hoverStateChanges)
                }
                if (eventType.f() == null || eventType.c.V0() == c2.b0_2.Inactive) {
                    eventType.c()
                }
                // e is called on both sets and the flag is cleared on every path through case 23,
                // whether or not a node was found.
                pointerPosition.e()
                hoverStateChanges.e()
                continuation.e = false
            }
            24 -> (receiver as ItemViewModel).onActionClicked()
            25 -> {
                val viewModel = receiver as ItemViewModel
                Log.d("FocusingViewModel", "finish")
                // The time is read before the launch, so FinishTask gets the moment of this call
                // rather than the moment the coroutine starts.
                val finishedAt = viewModel.clock.now()
                s0_2.H(viewModel.viewModelScope, null, null, FinishTask(finishedAt, viewModel, null), 3)
            }
            26 -> (receiver as ItemViewModel).onExercisePlayable()
            27 -> {
                val dialog = receiver as ReminderSettingsDialog
                val context: Context = dialog.requireContext()
                // If notifications are already allowed, the dialog finishes with true and nothing
                // is requested.
                if (areNotificationsAllowed(context)) {
                    dialog.finishWithResult(true)
                } else if (Build.VERSION.SDK_INT >= 33
                    && s4.a_2.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == -1
                ) {
                    // The request is made only on API 33 or later, when checkSelfPermission
                    // returns -1, the value of PERMISSION_DENIED. Below 33, POST_NOTIFICATIONS is
                    // not a runtime permission, so the app settings open instead.
                    dialog.permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null)
                } else {
                    dialog.openAppNotificationSettings()
                }
            }
            // Opens the settings without checking the notification state first, unlike case 27.
            28 -> (receiver as ReminderSettingsDialog).openAppNotificationSettings()
            else -> (receiver as w_2).e()
        }
        return Unit
    }

    // Sets every node still held in the set to Inactive
    private fun markAllInactive(nodes: q0_2) {
        // Each word of a holds one byte per slot, eight to a word, so the element for byte j of
        // word i is elements[i * 8 + j].
        val elements = nodes.b
        val metadata = nodes.a
        // An array with fewer than two words gives a negative lastIndex, and nothing is scanned.
        // With size 3, lastIndex is 1, so words 0 and 1 are read.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A word whose masked test equals the constant is skipped without reading its
                // bytes.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For i below lastIndex, i - lastIndex is negative, its inverse is
                    // non-negative and the shift gives 0, so 8 slots are read. At i equal to
                    // lastIndex, the inverse of 0 is -1, the shift gives 1, and so 7 slots are
                    // read.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // Only elements whose byte has its high bit clear are changed. For
                        // example, i = 1 and j = 2 reads elements[10].
                        if ((slot and 0xffL) < 128L) {
                            (elements[(i shl 3) + j] as c2.h_2).K(c2.b0_2.Inactive)
                        }
                        slot = slot shr 8
                    }
                    // Only the last word yields fewer than 8 slots, so the scan ends here; when
                    // the last word is skipped, the check below ends it instead.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }
}
