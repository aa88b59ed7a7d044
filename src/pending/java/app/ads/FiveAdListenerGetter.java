package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdListenerGetter implements ResponseInvoker {

  public final FiveAdClassResolver owner;

  public FiveAdListenerGetter(FiveAdClassResolver owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    FiveAdInterface fiveAdInterface = (FiveAdInterface) args.get(0);
    return fiveAdInterface.getListener();
  }
}
