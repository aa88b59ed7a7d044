/*
 * A UiEvent subtype that adds no members of its own.
 */
package app.dialog;

import app.settings2.UiEvent;

public interface LowLevelDialogSource extends UiEvent {
}
