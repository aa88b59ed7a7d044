/*
 * Performs one deferred action picked by the integer type, casting firstArg and secondArg to
 * whatever that action needs, so it can be posted or executed as a plain Runnable. CallbackAdapter
 * posts types 12 and 13 to the main looper to deliver load results. Other types write preferences
 * and files, activate experiments, resize grid text, finish jobs or trigger uploads. Any type not
 * listed falls to the last branch. A wrong pairing of type and arguments fails at the cast when
 * run, not when built.
 */
package app.dispatch3

import dramerex.t44
import android.app.job.JobParameters
import android.graphics.Typeface
import android.util.Log
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.abtesting.ExperimentInfo
import app.analytics2.UserMetadata
import app.capture.CaptureBridge
import app.circles.CircleManager
import app.circles.CircleSettings
import app.circles.LevelPreferences
import vm.ConcentrationFragment
import app.delivery.DeliveryPriority
import app.events.EventData
import app.events.EventHandler
import app.firebase.DataRestoringDialogState
import app.fonts.FontCallback
import app.identity.IdentifierInfo
import app.jobs.CancellableTask
import app.messages.InAppAction
import app.messages.InAppMessage
import app.home.PurchaseUpdateListener
import app.results.LoadResult
import app.scheduling.ScheduledTask
import app.senders.TransportSender
import app.tasks.EvidenceHint
import app.tasks.ExperimentUpdater
import app.tasks.MessageCallbacks
import app.transport.AccessPolicy
import app.transport.SelectionContext
import app.views.ViewHost
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.abt.AbtException
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.drabevia.ralvilin.training.presentation.ui.FillGridLayout
import com.drabevia.ralvilin.training.presentation.ui.concentration.ConcentrationView
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.ui.x_2
import java.io.File
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions; [type] selects which one is applied to [firstArg] and [secondArg].
 */
class TaskDispatcher(val type: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {

    /**
     * Builds a type 8 dispatcher from a callback registration and the in-app message it fired for.
     */
    constructor(registration: MessageCallbacks.Registration, message: InAppMessage, action: InAppAction) :
        this(8, registration, message)

    override fun run() {
        when (type) {
            // Tells the job scheduler service that the job is done; false means no reschedule is
            // asked for.
            0 -> {
                (firstArg as JobInfoSchedulerService).jobFinished(secondArg as JobParameters?, false)
            }

            1 -> {
                FilePreferences.a(firstArg as File?, secondArg as HashMap<*, *>?)
            }

            2 -> {
                (firstArg as DataRestoringDialogState).setValue(secondArg as String, false)
            }

            3 -> {
                val handler = firstArg as EventHandler
                val data = secondArg as EventData
                // Passes the event's two parts to the handler as separate arguments.
                handler.handle(data.first, data.second)
            }

            4 -> {
                com.vungle.ads.internal.platform.c_2.a(
                    firstArg as com.vungle.ads.internal.platform.c_2,
                    secondArg as IdentifierInfo
                )
            }

            5 -> {
                val metadata = firstArg as UserMetadata
                // Writes the list under the metadata's session key; the list may be null.
                metadata.dataStore.write(metadata.sessionKey, secondArg as List<*>?)
            }

            6 -> {
                com.vungle.ads.internal.session.b_2.a(firstArg as File, secondArg as String)
            }

            // Activates the in-app messaging experiment with A/B testing. An AbtException is
            // logged rather than thrown, so the run still completes.
            7 -> {
                val res = firstArg as ExperimentUpdater
                val payload = secondArg as ExperimentPayload
                try {
                    EvidenceHint.logDebug("Updating active experiment: $payload")
                    val abTesting = res.abTesting

                    // The start time is turned from epoch millis into a Date, while the trigger
                    // timeout and time to live stay in millis.
                    val experiment = ExperimentInfo(
                        payload.experimentId,
                        payload.variantId,
                        payload.triggerEvent,
                        Date(payload.experimentStartTimeMillis),
                        payload.triggerTimeoutMillis,
                        payload.timeToLiveMillis,
                    )
                    abTesting.ensureAnalytics()
                    // The full map, trigger event included, is validated after analytics is
                    // ensured and before anything is applied.
                    ExperimentInfo.validate(experiment.toStringMap())

                    val userProperties = ArrayList<ExperimentInfo>()
                    val userProperty = experiment.toStringMap()
                    // Remove "triggerEvent" from the properties that are passed on.
                    userProperty.remove("triggerEvent")
                    // Exactly one experiment, rebuilt from the map without its trigger event, is
                    // applied.
                    userProperties.add(ExperimentInfo.fromMap(userProperty))
                    abTesting.applyExperiments(userProperties)
                } catch (ex: AbtException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n${ex.message}")
                }
            }

            8 -> {
                val listener = firstArg as MessageCallbacks.Registration
                val offer = secondArg as InAppMessage
                val activity = (listener.listener as PurchaseUpdateListener).owner as SingleActivity
                // Only an action value of premium opens the premium screen; a null data map or any
                // other action does nothing.
                val action = offer.data?.get("action") as String?
                if (action == "premium") {
                    activity.openPremium()
                }
            }

            9 -> {
                x_2.a(firstArg as com.vungle.ads.internal.ui.view.n_2, secondArg as String)
            }

            10 -> {
                val res = firstArg as Ref.FloatRef
                val container = secondArg as FillGridLayout

                // Turns the total width into a width per column. For example, 900 over 3 columns
                // gives 300; with a maximum cell width of 250 the font shrinks from 40 to 34 and
                // each text scale from 1.0 to 0.95.
                res.element /= container.columnCount.toFloat()
                val limit = container.maxCellWidth
                // A limit of 0 switches the check off.
                if (limit != 0 && limit < res.element) {
                    container.fontSize *= 0.85f
                    for (item in container.textViews) {
                        val view = item as TextView
                        view.textScaleX *= 0.95f
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.fontSize)
                    }
                }
            }

            11 -> {
                val res = firstArg as FontCallback
                val typedface = secondArg as Typeface

                res.onFontLoaded(typedface)
            }

            12 -> {
                (firstArg as t44).onSuccess(secondArg as LoadResult)
            }

            13 -> {
                (firstArg as CallbackAdapter).onSuccess(secondArg as LoadResult)
            }

            // Asks for an immediate upload at the highest priority for the sender's context, then
            // releases the latch. Exceptions from the upload are caught, so the waiting thread is
            // released either way.
            14 -> {
                val res = firstArg as TransportSender
                val countDownLatch = secondArg as CountDownLatch

                try {
                    val policy = (res.format.context as AccessPolicy).withPriority(DeliveryPriority.HIGHEST)
                    SelectionContext.getInstance().uploader.upload(policy, 1)
                } catch (e: Exception) {
                }

                countDownLatch.countDown()
            }

            15 -> {
                val fragment = firstArg as ConcentrationFragment
                val view = secondArg as ConcentrationView

                val viewModel = fragment.viewModel
                // Width and height are read when this runs, and the play area takes their current
                // pixel size; before layout both are 0.
                val locX = view.width.toFloat()
                val locY = view.height.toFloat()
                val levelParams = viewModel.levelParams as LevelPreferences
                // Circle counts default to 2 and speed to 7 when the level preferences hold no
                // value.
                val settings = CircleSettings(
                    levelParams.preferences().getInt("circles_count_deselected_ver_4", 2),
                    levelParams.preferences().getInt("circles_count_selected_ver_4", 2),
                    levelParams.preferences().getFloat("circles_speed_ver_4", 7f),
                )
                viewModel.manager = CircleManager(locX, locY, settings)
                // The loop starts only after the new manager has been stored on the view model.
                viewModel.startCircleLoop()
            }

            16 -> {
                val res = firstArg as CancellableTask
                val task = secondArg as ScheduledTask

                res.complete(task)
            }

            17 -> {
                com.monetization.ads.mediation.banner.a_2.a(
                    firstArg as com.monetization.ads.mediation.banner.a_2,
                    secondArg as View
                )
            }

            else -> {
                // Every type not listed above, including values beyond 17 and negatives, ends up
                // here.
                CaptureBridge.dispatch(firstArg as ViewHost, secondArg as LongSparseArray<*>)
            }
        }
    }
}
