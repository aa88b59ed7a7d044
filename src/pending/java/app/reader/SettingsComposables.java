/*
 * Singleton exposing two r1.f_2 constants, each with its own integer key and a UiContentLambda
 * chosen by 21 or 22.
 */
package app.reader;

import app.ui.compose2.UiContentLambda;

public final class SettingsComposables {

    public static final SettingsComposables INSTANCE = new SettingsComposables();
    public static final r1.f_2 titleBarContent = new r1.f_2(1785854699, false, new UiContentLambda(21));
    public static final r1.f_2 toolbarContent = new r1.f_2(-1174868290, false, new UiContentLambda(22));

}
