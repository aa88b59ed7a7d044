package app.ads;

import android.content.Context;

import com.applovin.communicator.AppLovinCommunicator;

import java.util.ArrayList;

public final class SubscribeFunction implements ResponseInvoker {
   public final AppLovinBridge bridge;

   public SubscribeFunction(AppLovinBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      Context appContext = (Context)args.get(0);
      String listenerTopic = (String)args.get(1);
      String topic = (String)args.get(2);
      this.bridge.getClass();
      AppLovinCommunicator.getInstance(appContext).subscribe(new TopicListener(listenerTopic), topic);
      return null;
   }
}
