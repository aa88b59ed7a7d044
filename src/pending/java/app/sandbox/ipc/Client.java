/*
 * Binder interface whose DESCRIPTOR, with each '$' turned into '.', ClientStub registers and
 * enforces.
 */
package app.sandbox.ipc;

import android.os.IInterface;

public interface Client extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateClient".replace('$', '.');
}
