package app.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Default entry for a map field with string keys and string values.
 */
public abstract class MapEntryDefaults {
    /**
     * Both key and value default to the empty string, so a missing key or value reads as "".
     */
    public static final MapEntryLite defaultMapEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
