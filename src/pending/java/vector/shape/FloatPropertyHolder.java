/*
 * Wraps a dictionary model and reads float entries from it. The no-argument constructor tags a
 * fresh dictionary with the holder type, while the other constructor adopts the given dictionary
 * unchanged.
 */
package vector.shape;

import objects.KeyName;
import objects.NumberValue;

public class FloatPropertyHolder implements api.ModelSource {
    public final objects.DictionaryValue model;

    public FloatPropertyHolder() {
        this.model = new objects.DictionaryValue();
        this.model.put(KeyName.TYPE, KeyName.HOLDER_TYPE);
    }

    public final Float getFloatValue(KeyName key) {
        objects.BaseValue v = this.model.get(key);
        // Returns null both when the key is absent and when its value is not a number.
        if (v instanceof NumberValue) {
            return ((NumberValue) v).floatValue();
        }
        return null;
    }

    @Override // api.ModelSource
    public final objects.BaseValue getModel() {
        return this.model;
    }

    public FloatPropertyHolder(objects.DictionaryValue model) {
        this.model = model;
    }
}
