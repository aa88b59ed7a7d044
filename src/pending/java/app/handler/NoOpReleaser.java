/*
 * Implements DataRestoringDialogState and declares no members of its own.
 */
package app.handler;

import app.ui.compose.DataRestoringDialogState;

public final class NoOpReleaser implements DataRestoringDialogState {
}
