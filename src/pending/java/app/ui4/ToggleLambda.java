/*
 * A Function2 that takes a composer and calls CalendarComponents.DayCell with the WeekDay, two
 * booleans and the change callback stored at construction. The integer argument of invoke is not
 * passed on. The last int is j1.t_2.F(flags | 1), so flags 0 and 1 both arrive as 1.
 */
package app.ui4;

import app.week.WeekDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final WeekDay config;
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onChange;
    public final int flags;

    public ToggleLambda(WeekDay config, boolean enabled, boolean checked, Function1 onChange, int flags) {
        this.config = config;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object def, Object composer) {
        j1.p_2 $composer = (j1.p_2) def;
        ((Integer) composer).intValue();
        int $i$1 = j1.t_2.F(flags | 1);
        CalendarComponents.DayCell(config, enabled, checked, onChange, $composer, $i$1);
        return Unit.INSTANCE;
    }
}
