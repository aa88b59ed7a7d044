/*
 * Coroutine body that changes a ReadingProgressTimer setting, with the mode fixed at construction
 * choosing which one. Mode 0 treats the stored durationMs value as a new word count. It measures
 * how far the timer is through its reading duration: if reading is unfinished, it calls
 * reconfigure with that count and the current rate; once progress is exactly 1, it only calls
 * setWordCount. Any other mode keeps the word count and passes durationMs as the new
 * words-per-minute. Neither branch suspends, so invoke runs a fresh copy straight through.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.reader.chapters.ReadingMetrics;
import app.reader.chapters.ReadingProgressTimer;
import app.compat.HtmlScriptUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProgressAnimationJob extends SuspendLambda implements Function2 {
    public final int mode;
    public final ReadingProgressTimer animator;
    public final int durationMs;

    public ProgressAnimationJob(ReadingProgressTimer readingProgressTimer, int i, Continuation continuation, int i2) {
        // Arity 2 matches invoke's scope-and-continuation signature.
        super(2, continuation);
        this.mode = i2;
        this.animator = readingProgressTimer;
        this.durationMs = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the timer, value and mode into a new instance bound to the given
        // continuation; the scope argument is not used.
        switch (this.mode) {
            case 0: {
                int i = this.durationMs;
                return new ProgressAnimationJob(this.animator, i, continuation, 0);
            }
            default: {
                int i2 = this.durationMs;
                return new ProgressAnimationJob(this.animator, i2, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0: {
                // Both branches behave the same: they build a fresh instance, run its body once
                // with Unit, and return Unit.
                ProgressAnimationJob job = (ProgressAnimationJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProgressAnimationJob job2 = (ProgressAnimationJob) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                job2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int i = this.durationMs;
        ReadingProgressTimer readingProgressTimer = this.animator;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows if the resumed value carries a failure; Unit passes straight
                // through.
                HtmlScriptUtils.throwOnFailure(obj);
                long jReadingDurationMillis = ReadingMetrics.readingDurationMillis(readingProgressTimer.wordCount, readingProgressTimer.wordsPerMinute);
                // A zero reading duration counts as complete (1.0) and avoids dividing by zero.
                // Otherwise the ratio of elapsed time to duration is passed to c with bounds 0 and
                // 1; for example, 30000 of 60000 gives a ratio of 0.5.
                double progress = jReadingDurationMillis == 0 ? 1.0d : p10.n_2.c(((double) readingProgressTimer.elapsedMillis()) / ((double) jReadingDurationMillis), 0.0d, 1.0d);
                // This is an exact comparison with 1.0, so only a finished reading or a zero
                // duration takes the setWordCount path.
                if (progress != 1.0d) {
                    readingProgressTimer.reconfigure(i, readingProgressTimer.wordsPerMinute);
                } else {
                    readingProgressTimer.setWordCount(i);
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(obj);
                // Mode 1, and any mode other than 0, keeps the current word count and applies the
                // stored value as the rate.
                readingProgressTimer.reconfigure(readingProgressTimer.wordCount, i);
                return unit;
            }
        }
    }
}
