/*
 * Fixed-size block of SEGMENT_SIZE atomically updated slots, built from an id, a previous segment
 * and a pointer count passed to the base type.
 */
package app.semaphore;

import app.ui.compose.RecommendationType;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Segment in linked list of slots.
 */
public final class SemaphoreSegment extends RecommendationType {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(
            SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int segmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void markSlotTaken(CoroutineContext context, int index) {
        // The slot is marked TAKEN before afterSlotTaken runs, so that hook sees it filled;
        // context is not used.
        slots.set(index, SemaphoreConstants.TAKEN);
        afterSlotTaken();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
