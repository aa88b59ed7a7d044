package app.training2;

import app.config.entity.ConfigTemplateEntity;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders ConfigTemplateEntity values by configId through compareValues, so every element must be a
 * ConfigTemplateEntity.
 */
public final class EntryScoreComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((ConfigTemplateEntity) t).getConfigId(), ((ConfigTemplateEntity) t2).getConfigId());
    }
}
