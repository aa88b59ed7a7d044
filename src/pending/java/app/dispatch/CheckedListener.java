/*
 * Reacts to a compound button's checked change in one of two ways chosen by a fixed selector. With
 * selector 0, the owner is treated as a function object and handed to `xg5.a` with the button and
 * its new state. Otherwise, the owner must be a `Chip`, whose two stored listeners are notified in
 * turn.
 */
package app.dispatch;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import dd.a_2;

import yads.xg5;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final Object owner;

    public CheckedListener(Object owner, int i) {
        this.selector = i;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (selector) {
            case 0:
                xg5.a(
                        (i10.c_2) owner,
                        compoundButton,
                        z
                );
                return;
            default:
                Chip chip = (Chip) owner;

                // The boolean from the chosen call decides whether `target.d()` runs. When `z` is
                // true that call is `target.a(chip)`, otherwise `target.e(chip, target.e)`.
                dd.h_2 checkedListener = chip.l;
                if (checkedListener != null) {
                    rh.d_2 wrapper = (rh.d_2) checkedListener;
                    a_2 target = (a_2) wrapper.d;
                    if (z ? target.a(chip) : target.e(chip, target.e)) target.d();
                }
                // Runs after the wrapper handling, so the chip's stored listener sees the change
                // last. Either field may be null, and it is then skipped.
                CompoundButton.OnCheckedChangeListener
                        onCheckedChangeListener = chip.k;

                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
