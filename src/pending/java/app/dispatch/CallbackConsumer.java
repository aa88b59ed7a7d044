/*
 * Serves two roles that share one context field. As a ue3 it casts context to nf_2 and passes it,
 * the flag and the incoming pf_2 to one of three bq0 methods chosen by kind. As a success listener
 * it casts the same field to Context and saves the flag in shared preferences. Which role works
 * depends on what the creator stored as context, because the wrong type throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import util.CursorUtil;

import yads.bq0;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

public final class CallbackConsumer implements ue3, OnSuccessListener {
    public final int kind;
    public final Object context;
    public final boolean flag;

    public CallbackConsumer(int kind, boolean flag, Object context) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void invoke(Object value) {
        switch (this.kind) {
            case 0:
                bq0.c((nf_2) this.context, this.flag, (pf_2) value);
                return;
            case 1:
                bq0.a((nf_2) this.context, this.flag, (pf_2) value);
                return;
            // Kinds other than 0 and 1 use bq0.b; kind is not read by onSuccess.
            default:
                bq0.b((nf_2) this.context, this.flag, (pf_2) value);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object value) {
        Context context = (Context) this.context;
        Void unused = (Void) value;
        SharedPreferences.Editor edit = CursorUtil.getPreferences(context).edit();
        edit.putBoolean("proxy_retention", this.flag);
        edit.apply();
    }
}
