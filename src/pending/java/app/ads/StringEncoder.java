package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class StringEncoder {
  public static final String SEPARATOR = StringFog.decrypt("", "");
  public static final String PREFIX = StringFog.decrypt("", "");
  public static final List RESERVED_WORDS = Arrays.asList(
      StringFog.decrypt("", ""),
      StringFog.decrypt("", ""),
      StringFog.decrypt("", ""),
      StringFog.decrypt("", ""),
      StringFog.decrypt("", ""),
      StringFog.decrypt("", ""),
      StringFog.decrypt("", "")
  );
  public static volatile boolean enabled;
  public static volatile StringEncoder instance;
  public final TaggedValue[] asciiTable = new TaggedValue[128];
  public final TaggedValue[] latinTable = new TaggedValue[128];
  public final HashMap classTable = new HashMap();
  public final HashMap nameTable = new HashMap();
  public final HashMap pairTable = new HashMap();
  public final HashMap cacheTable = new HashMap();
  public final boolean enabledFlag = enabled;

  public StringEncoder() {
    String alphanumeric = StringFog.decrypt("", "");

    for (int i = 0; i < alphanumeric.length(); i++) {
      char c = alphanumeric.charAt(i);
      this.asciiTable[c] = new TaggedValue(Tag.CHAR, String.valueOf(c));
    }

    List<String> extended = Arrays.asList(
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", "")
    );

    // Each entry is indexed by its first character
    for (String s : extended) {
      this.latinTable[s.charAt(0)] = new TaggedValue(Tag.CHAR, s);
    }

    for (String word : (List<String>) RESERVED_WORDS) {
      this.classTable.put(word, new TaggedValue(Tag.CLASS, word));
    }

    this.classTable.put(StringFog.decrypt("", ""), new TaggedValue(Tag.NAME, StringFog.decrypt("", "")));
    this.classTable.put(StringFog.decrypt("", ""), new TaggedValue(Tag.NAME, StringFog.decrypt("", "")));
  }

  public final TaggedValue getPair(char first, char second) {
    if (!this.enabledFlag) {
      return new TaggedValue(Tag.CHAR, String.valueOf(first) + second);
    } else {
      return this.latinTable[first];
    }
  }

  public static synchronized void clearAll() {
    StringEncoder tagManager = instance;
    instance = null;
    if (tagManager != null) {
      synchronized (tagManager) {
        tagManager.classTable.clear();
        tagManager.nameTable.clear();
        tagManager.pairTable.clear();
        tagManager.cacheTable.clear();
      }
    }

  }

  public final TaggedValue getCached(HashMap table, Tag tag, String value) {
    if (!this.enabledFlag) {
      return new TaggedValue(tag, value);
    } else {
      TaggedValue entry = (TaggedValue) table.get(value);
      if (entry == null) {
        entry = new TaggedValue(tag, value);
        table.put(value, entry);
      }

      return entry;
    }
  }
}
