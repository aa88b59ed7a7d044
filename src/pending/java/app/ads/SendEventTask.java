package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class SendEventTask extends BaseTask {

  public final AdSession owner;

  public SendEventTask(AdSession owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    EventTracker settings = owner.settings;
    String eventName = StringFog.decrypt("", "");
    settings.getClass();
    TaskRunner.execute(new TrackEventTask(settings, eventName));
    owner.sendEvent(StringFog.decrypt("", ""), new JSONObject(), null, null);
  }
}
