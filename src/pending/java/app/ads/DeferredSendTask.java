package app.ads;

import java.util.ArrayList;

public final class DeferredSendTask extends BaseInteractor {

  public final AdInvocationContext host;
  public final String name;
  public final boolean flag;
  public final ArrayList payload;

  public DeferredSendTask(AdInvocationContext host,
                   String name,
                   boolean flag,
                   ArrayList payload) {
    this.host = host;
    this.name = name;
    this.flag = flag;
    this.payload = payload;
  }

  @Override
  public void send() {
    AdConfig4 config = host.config;
    AdConfig4.sendMessage(config, name, false, flag, payload);
  }
}
