/*
 * Fans each lifecycle call out to the flows in a fixed order: course, observer, recorder, starter,
 * stopper. Observer and stopper are nullable and skipped when absent; the home graph passes null
 * for both.
 */
package app.exercise.nav

/**
 * The root coordinator: the course, reader, exercise, materials and profile flows under one
 * lifecycle. Each call goes to every flow, and a flow acts only on its own screens. The reader
 * and profile flows have no coordinator in this build (null): their screens are plain back-stack
 * entries.
 */
class CoordinatorRouter(
    private val managedSession: ManagedSession,
    private val sessionObserver: SessionObserver?,
    private val sessionRecorder: SessionRecorder,
    private val sessionStarter: SessionStarter,
    private val sessionStopper: SessionStopper?,
) : SessionController {

    override fun start() {
        managedSession.start()
        sessionObserver?.start()
        sessionRecorder.start()
        sessionStarter.start()
        sessionStopper?.start()
    }

    override fun stop() {
        managedSession.stop()
        sessionObserver?.stop()
        sessionRecorder.stop()
        sessionStarter.stop()
        sessionStopper?.stop()
    }

    /**
     * Each flow finishes its own screens; for a CoordinatorBase subclass that clears its back
     * stack to the root.
     */
    override fun onComplete() {
        managedSession.onComplete()
        sessionObserver?.onComplete()
        sessionRecorder.onComplete()
        sessionStarter.onComplete()
        sessionStopper?.onComplete()
    }

    /**
     * Only the course flow and the recorder are refreshed; the other flows get no refresh call.
     */
    override fun refresh() {
        managedSession.refresh()
        sessionRecorder.refresh()
    }

    /** Every flow leaves its screens, so the tab's own screen shows. */
    fun showHome() = onComplete()
}
