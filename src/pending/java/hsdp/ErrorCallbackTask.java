/*
 * Packs the error code and message into a Bundle under the keys errorCode and errorMessage and
 * passes it to the callback's onError, so the error can be delivered on whatever executor runs the
 * task.
 */
package hsdp;

import dramerex.o81;

import android.os.Bundle;

public final class ErrorCallbackTask implements Runnable {
    public final OdtMetadata callback;
    public final int errorCode;
    public final String errorMessage;

    public ErrorCallbackTask(int errorCode, String errorMessage, OdtMetadata callback) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("errorCode", this.errorCode);
        bundle.putString("errorMessage", this.errorMessage);
        ((o81) this.callback).onError(bundle);
    }
}
