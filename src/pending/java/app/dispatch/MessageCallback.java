/*
 * Adapts a `Handler` callback to one of two delegates. Selector 0 treats the delegate as `xe3` and
 * any other value treats it as `z02`. The delegate's boolean reports whether the message was
 * handled.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Message;

import yads.xe3;
import yads.z02;

public final class MessageCallback implements Handler.Callback {
    public final Object delegate;
    public final int selector;

    public MessageCallback(Object delegate, int i) {
        this.selector = i;
        this.delegate = delegate;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (selector) {
            case 0:
                return ((xe3) delegate).a(msg);
            default:
                return ((z02) delegate).a(msg);
        }
    }
}
