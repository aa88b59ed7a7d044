/*
 * A UiEvent subtype that adds no members of its own.
 */
package app.dialog.params;

import app.settings2.UiEvent;

public interface LowLevelDialogCallbacks extends UiEvent {
}
