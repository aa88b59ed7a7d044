package app.ads;

import org.json.JSONObject;

public abstract class JsonHolder {

    public Session session;
    public JSONObject json;

    public synchronized void setJson(JSONObject json) {
        this.json = json;
    }
}
