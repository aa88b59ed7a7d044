package app.dispatch;

import android.content.DialogInterface;

import yads.bo0;

/**
 * Click listener forwarding to bo0.b or bo0.a, chosen by the selector.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 forwards to bo0.b; every other value forwards to bo0.a.
     */
    public final int selector;

    public DialogClickListener(int selector) {
        this.selector = selector;
    }

    /**
     * The dialog and button index are passed through unchanged.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
          switch (selector) {
              case 0 -> bo0.b(dialog, which);
              default -> bo0.a(dialog, which);
         }
    }
}
