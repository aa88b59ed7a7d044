/*
 * Converts an `ApplicationExitInfo` argument through `oj_2.a`; any other argument type fails the
 * cast.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;

import yads.oj_2;

public final class ExitInfoMapper implements i10.c_2 {
    @Override public final Object invoke(Object exitInfo) {
        return oj_2.a((ApplicationExitInfo) exitInfo);
    }
}
