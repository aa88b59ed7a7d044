/*
 * Holds one shared MapEntryLite default for maps with string keys and int64 values, defaulting to
 * empty and 0.
 */
package api.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringToInt64MapEntryConstants
{
	public static final MapEntryLite DEFAULT_INT64_ENTRY = MapEntryLite.newDefaultInstance(
		WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
