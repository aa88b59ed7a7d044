/*
 * Exposes the given dictionary as a model source, without copying or altering it.
 */
package vector.shape;

public final class ModelHolder implements api.ModelSource {
    public final objects.DictionaryValue model;

    public ModelHolder(objects.DictionaryValue map) {
        this.model = map;
    }

    @Override
    public final objects.BaseValue getModel() {
        return this.model;
    }
}
