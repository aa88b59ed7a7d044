package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Descriptor for a priority.
 */
public final class PriorityDescriptor {
    public PriorityDescriptor(PriorityDescriptorBuilder priority) {
        this.priority = priority.priority;
        Collections.unmodifiableList(new ArrayList<>(priority.entries));
        Collections.unmodifiableList(new ArrayList<>(priority.secondaryEntries));
        Collections.unmodifiableMap(new HashMap<>(priority.properties));
        levels = Collections.unmodifiableList(new ArrayList<>(priority.levels));
        Collections.unmodifiableList(new ArrayList<>(priority.extraEntries));
    }

    public final String describe() {
        final String activeLevels;
        if (levels.isEmpty()) {
            activeLevels = StringFog.decrypt("", "");
        } else {
            TreeSet<Integer> activeLevelsNum = new TreeSet<>();
            for (Integer level: levels) {
                if (level != null) {
                    activeLevelsNum.add(level);
                }
            }
            if (activeLevelsNum.isEmpty()) {
                activeLevels = StringFog.decrypt("", "");
            } else {
                final StringBuilder active = new StringBuilder();
                boolean first = true;
                for (final Integer a: activeLevelsNum) {
                    if (!first) {
                        active.append(',');
                    }
                    first = false;
                    active.append(a);
                }
                activeLevels = active.toString();
            }
        }
        return LogFormatter.appendDecryptedWithValue("", "", activeLevels,
            new StringBuilder()
            .append(StringFog.decrypt("", ""))
            .append(priority)
            .append(StringFog.decrypt("", ""))
            .append(13));
    }

    public final int priority;

    // The levels of this priority.
    public final List<Integer> levels;
}
