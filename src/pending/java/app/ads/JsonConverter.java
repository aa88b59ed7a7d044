package app.ads;

import org.json.JSONObject;

public interface JsonConverter {
    JSONObject convert(String name, JSONObject json);
}
