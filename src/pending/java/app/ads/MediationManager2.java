package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediationManager2 {
   public static final Map ERROR_CODES;
   public final Context context;
   public final MediationTracker tracker;
   public final ExecutorService executor;
   public final List networks;
   public final MediationStore store;

   static {
      HashMap codes = new HashMap();
      codes.put(StringFog.decrypt("", ""), 1);
      codes.put(StringFog.decrypt("", ""), 2);
      codes.put(StringFog.decrypt("", ""), 1);
      codes.put(StringFog.decrypt("", ""), 2);
      ERROR_CODES = Collections.unmodifiableMap(codes);
   }

   public MediationManager2(Context context, List networks) {
      this.tracker = new MediationTracker();
      this.store = new MediationStore();
      this.context = context;
      this.networks = Collections.unmodifiableList(new ArrayList(networks));
      this.executor = Executors.newSingleThreadExecutor();
   }
}
