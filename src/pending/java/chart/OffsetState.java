package chart;

import androidx.compose.runtime.MutableState;

public final class OffsetState {
    public final MutableState state;

    public OffsetState(MutableState state) {
        this.state = state;
    }

    // Moves the stored x by (dx - dy) and keeps y as it is.
    public final void updateOffset(float dx, float dy) {
        // A null state value leaves the offset unchanged; only the x half of the packed long
        // moves, and the low 32 bits carry y as float bits.
        ur.a_2 packed = (ur.a_2) this.state.getValue();
        if (packed != null) {
            long value = packed.a;
            long newpos = m8.j_2.f(
                    (ur.a_2.a(value) + dx) - dy,
                    Float.intBitsToFloat((int) (value & 0xFFFFFFFFL)));
            this.state.setValue(new ur.a_2(newpos));
        }
    }
}
