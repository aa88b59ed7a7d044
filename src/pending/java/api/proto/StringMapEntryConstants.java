/*
 * Holds one shared MapEntryLite default for string-to-string map fields, built once in the static
 * initializer with both key and value defaulting empty.
 */
package api.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapEntryConstants
{
	public static final MapEntryLite DEFAULT_ENTRY;

	static
	{
		WireFormat.FieldType type = WireFormat.FieldType.STRING;
		DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(type, "", type, "");
	}
}
