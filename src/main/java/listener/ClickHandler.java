/*
 * Receives clicks forwarded by ClickListener, each tagged with the listener's source id.
 */
package listener;

/** A binding whose views' clicks come back to it by the listener's source id. */
public interface ClickHandler {
    void _internalCallbackOnDigitClick(int sourceId);
}
