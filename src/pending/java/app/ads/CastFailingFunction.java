package app.ads;

import java.util.ArrayList;

import shared.CastTarget;

public final class CastFailingFunction implements ResponseInvoker {
   public final AdMobAdapter2 adapter;

   public CastFailingFunction(AdMobAdapter2 adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      this.adapter.getClass();
      // вызов всегда завершается ClassCastException
      ArgumentChecks.castOrThrow(args, 0, CastTarget.class).getClass();
      throw new ClassCastException();
   }
}
