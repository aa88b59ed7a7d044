package app.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConfigListener implements StringListener {

    public final Session owner;

    public JsonConfigListener(Session owner) {
        this.owner = owner;
    }

    @Override
    public final void onValue(String newValue) {
        Session owner = this.owner;
        if (!TextUtils.isEmpty(newValue)) {
            try {
                owner.config = new JSONObject(newValue);
            } catch (JSONException ignored) {
            }
        }
    }
}
