package format;

import ta.d_2;

public final class PercentIntFormatter extends d_2 {
    @Override
    public final String b(float f) {
        // The cast truncates toward zero, so 42.9 gives "42%" and NaN gives "0%".
        return ((int) f) + "%";
    }
}
