/*
 * Declares the callback Binder interface; its descriptor is built by swapping '$' for '.'.
 */
package customtabs.service;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
