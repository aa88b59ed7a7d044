/*
 * Runnable that performs one of five deferred calls, chosen by kind and built from a target, a
 * payload and an int code, so the call can be posted to a Handler. Kind 0 delivers a receiver
 * result, 1 hands an Intent to an AppComponent, 2 sets a TextView typeface with code as the style,
 * 3 calls the bottom-sheet behavior, and any other value fires a navigation callback.
 */
package app.result;

import di.graph.AppComponent;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import navigation.NavigationCallback;
import navigation.NavigationCallbackHolder;

public final class ResultTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int code;

    /**
     * Arguments come in target-then-payload order, the reverse of the four-argument constructor
     * below.
     */
    public ResultTask(Object target, int code, Bundle payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResultReceiver) this.target).onReceiveResult(this.code, (Bundle) this.payload);
                return;
            case 1:
                ((AppComponent) this.payload).onResult(this.code, (Intent) this.target);
                return;
            case 2:
                ((TextView) this.payload).setTypeface((Typeface) this.target, this.code);
                return;
            case 3:
                ((BottomSheetBehavior) this.target).K((View) this.payload, this.code, false);
                return;
            default:
                NavigationCallback callback = ((NavigationCallbackHolder) this.target).callback;
                callback.onNavigationEvent(this.code, (Bundle) this.payload);
                return;
        }
    }

    public ResultTask(BottomSheetBehavior bottomSheetBehavior, View view, int code) {
        this.kind = 3;
        this.target = bottomSheetBehavior;
        this.payload = view;
        this.code = code;
    }

    /**
     * Payload comes first here. For kind 1 it is the AppComponent and target is the Intent; for
     * kind 2 they are the TextView and the Typeface.
     */
    public ResultTask(Object payload, Object target, int code, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }
}
