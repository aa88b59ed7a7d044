/*
 * Singleton exposing one mutable Context field that stays null until assigned.
 */
package app.visibility;

import android.content.Context;

public final class ApplicationContextHolder {

    public static final ApplicationContextHolder INSTANCE = new ApplicationContextHolder();

    public Context context;
}
