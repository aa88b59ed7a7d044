/*
 * Declares the interface token that the result stub and its callers share.
 */
package app.result;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {

    /**
     * Both ends must use this same token.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
