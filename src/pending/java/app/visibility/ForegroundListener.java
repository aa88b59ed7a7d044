/*
 * Callback that receives the new foreground state when a tracker reports a change.
 */
package app.visibility;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
