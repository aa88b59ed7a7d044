/*
 * Applies status and navigation bar settings to a window in a(), one setting per non-null field.
 * Navigation settings apply only when hasNavigationBar is true, and window calls are skipped when
 * window is null. Light-appearance flags go through insetsState.a rather than the window.
 */
package app.reader;

import android.os.Build;
import android.view.Window;

public final class SystemBarsApplier implements j1.o0_2 {
    public final Integer statusBarColor;
    public final Window window;
    public final boolean hasNavigationBar;
    public final Integer navigationBarColor;
    public final Boolean statusBarContrast;
    public final Boolean navigationBarContrast;
    public final Boolean lightStatusBar;
    public final f5.o2_2 insetsState;
    public final Boolean lightNavigationBar;

    public SystemBarsApplier(Integer num, Window window, boolean z, Integer num2, Boolean bool, Boolean bool2, Boolean bool3, f5.o2_2 insetsController, Boolean bool4) {
        this.statusBarColor = num;
        this.window = window;
        this.hasNavigationBar = z;
        this.navigationBarColor = num2;
        this.statusBarContrast = bool;
        this.navigationBarContrast = bool2;
        this.lightStatusBar = bool3;
        this.insetsState = insetsController;
        this.lightNavigationBar = bool4;
    }

    @Override
    public final void a() {
        Window window = this.window;
        Integer num = this.statusBarColor;
        if (num != null && window != null) {
            window.setStatusBarColor(num.intValue());
        }
        if (this.hasNavigationBar) {
            Integer num2 = this.navigationBarColor;
            if (num2 != null && window != null) {
                window.setNavigationBarColor(num2.intValue());
            }
        }
        // setStatusBarContrastEnforced and setNavigationBarContrastEnforced exist from API 29, so
        // older devices skip both.
        if (Build.VERSION.SDK_INT >= 29) {
            Boolean bool = this.statusBarContrast;
            if (bool != null && window != null) {
                window.setStatusBarContrastEnforced(bool.booleanValue());
            }
            if (this.hasNavigationBar) {
                Boolean bool2 = this.navigationBarContrast;
                if (bool2 != null && window != null) {
                    window.setNavigationBarContrastEnforced(bool2.booleanValue());
                }
            }
        }
        f5.o2_2 insetsController = this.insetsState;
        // Unlike the window calls, there is no null check on insetsState, so it must be non-null
        // whenever lightStatusBar is set.
        Boolean bool3 = this.lightStatusBar;
        if (bool3 != null) {
            boolean value = bool3.booleanValue();
            insetsController.a.V(value);
        }
        // Same rule for the navigation side: used only with hasNavigationBar and a non-null
        // lightNavigationBar, passed to U.
        if (this.hasNavigationBar) {
            Boolean bool4 = this.lightNavigationBar;
            if (bool4 != null) {
                boolean value2 = bool4.booleanValue();
                insetsController.a.U(value2);
            }
        }
    }
}
