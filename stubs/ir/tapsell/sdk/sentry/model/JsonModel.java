// Stand-in base for the SDK's Sentry models: each model is the JSON object Sentry reads; nested
// models and lists of models go in as JSON too. toString() gives the JSON text.
package ir.tapsell.sdk.sentry.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsonModel {
    private final JSONObject json = new JSONObject();

    protected void put(String key, Object value) {
        if (value instanceof JsonModel) {
            value = ((JsonModel) value).json;
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(((JsonModel) item).json);
            }
            value = array;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
