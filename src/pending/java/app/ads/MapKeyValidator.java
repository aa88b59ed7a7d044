package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class MapKeyValidator {
   public static final Set reservedKeys;

   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      reservedKeys = Collections.unmodifiableSet(new HashSet(Arrays.asList(StringFog.decrypt("", ""), StringFog.decrypt("", ""))));
   }

   public static boolean isExtraKey(String key, AbstractMap map) {
      boolean result = false;
      if (map.containsKey(key)) {
         return false;
      } else {
         int size = map.size();
         int reservedCount = 0;

         for (Object reservedKey : reservedKeys) {
            if (map.containsKey(reservedKey)) {
               ++reservedCount;
            }
         }

         // сверх зарезервированных ключей допускается пять записей
         if (size >= reservedCount + 5) {
            result = true;
         }

         return result;
      }
   }
}
