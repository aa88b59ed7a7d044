/*
 * Adapts View.OnClickListener to ClickHandler: each instance fixes one source id when it is built,
 * and every click forwards that id, whichever view was clicked.
 */
package listener;

import android.view.View;

/** Hands a click back to its binding with the source id it was made with. */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnDigitClick(sourceId);
    }
}
