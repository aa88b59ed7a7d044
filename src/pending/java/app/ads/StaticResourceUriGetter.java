package app.ads;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;

public final class StaticResourceUriGetter implements ResponseInvoker {

  public final AdSource owner;

  public StaticResourceUriGetter(AdSource owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    StaticResource staticResource = (StaticResource) args.get(0);
    return staticResource.uri;
  }
}
