package app.ads;

import com.applovin.communicator.AppLovinCommunicatorMessage;

import java.util.ArrayList;

public final class MessageDataGetter implements ResponseInvoker {
  public final AppLovinBridge source;


  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((AppLovinCommunicatorMessage) arguments.get(0)).getMessageData();
  }

  public MessageDataGetter(AppLovinBridge provider) {
    this.source = provider;
  }
}
