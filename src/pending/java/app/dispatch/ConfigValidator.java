/*
 * Stores five context values and a boolean at construction, and on each call adds the received
 * String to call one of two y2_2.a overloads. The two constructors differ only in where the
 * boolean sits in the parameter list. That position sets kind to 0 or 1 and matches the order of
 * the overload later called.
 */
package app.dispatch;

import android.content.Context;

import yads.aa_2;
import yads.f30_2;
import yads.m10_2;

/** Passes the captured values and the received string to the y2_2.a overload chosen by kind. */
public final class ConfigValidator implements i10.c_2 {
    public final int kind;
    public final boolean flag;
    public final yads.y2_2 owner; public final Context context; public final f30_2 options; public final aa_2 loader; public final m10_2 settings;
    public ConfigValidator(yads.y2_2 owner, Context context, boolean flag, f30_2 options, aa_2 loader, m10_2 settings) { this.kind = 0; this.owner = owner; this.context = context; this.flag = flag; this.options = options; this.loader = loader; this.settings = settings; }
    public ConfigValidator(yads.y2_2 owner, Context context, f30_2 options, aa_2 loader, boolean flag, m10_2 settings) { this.kind = 1; this.owner = owner; this.context = context; this.options = options; this.loader = loader; this.flag = flag; this.settings = settings; }
    @Override public Object invoke(Object arg) {
        switch (kind) {
            // The argument must be a String or null; any other type throws ClassCastException
            // before y2_2.a runs.
            case 0: return yads.y2_2.a(owner, context, flag, options, loader, settings, ((String) arg));
            default: return yads.y2_2.a(owner, context, options, loader, flag, settings, ((String) arg));
        }
    }
}
