package app.training2;

import app.config.entity.ConfigTemplateEntity;
import java.util.Comparator;

/**
 * Orders ConfigTemplateEntity values by configId through x00.a_2.b, so every element must be a
 * ConfigTemplateEntity.
 */
public final class EntryScoreComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return x00.a_2.b(((ConfigTemplateEntity) t).configId, ((ConfigTemplateEntity) t2).configId);
    }
}
