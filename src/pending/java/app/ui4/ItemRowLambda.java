/*
 * A Function2 that takes a composer and renders through TimeFormatter.Render using ten values
 * captured at construction. These are a title string, a Long, an Icon, an IconColor, a trailing
 * list, a header Function2, three Function0 callbacks and an r1.f_2 content. The integer argument
 * of invoke is not forwarded.
 */
package app.ui4;

import java.util.List;

import app.icon.Icon;
import app.icon.IconColor;
import app.time.TimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda implements Function2 {
    public final String title;
    public final Long text;
    public final Icon thumbnail;
    public final IconColor icon;
    public final List trailing;
    public final Function2 header;
    public final Function0 section;
    public final Function0 item;
    public final Function0 onClick;
    public final r1.f_2 content;

    /**
     * Each parameter is stored in the field of the same position, and invoke passes the fields to
     * Render in that same order. Reordering either side therefore shifts every argument.
     */
    public ItemRowLambda(String title, Long text, Icon thumbnail, IconColor icon, List trailing, Function2 header,
            Function0 section, Function0 item, Function0 onClick, r1.f_2 content, int i1) {
        this.title = title;
        this.text = text;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.trailing = trailing;
        this.header = header;
        this.section = section;
        this.item = item;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j1.p_2 $composer = (j1.p_2) p0;
        ((Integer) p1).intValue();
        // The final int always comes from j1.t_2.F applied to the fixed constant 805306369,
        // whatever the caller passed.
        int $i$a$Defaults = j1.t_2.F(805306369);
        TimeFormatter.Render(title, text, thumbnail, icon, trailing, header, section, item, onClick, content, $composer,
                $i$a$Defaults);
        return Unit.INSTANCE;
    }
}
