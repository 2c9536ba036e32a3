package o;

import org.json.JSONObject;

/** Receives a JSON reply of the server: accepted or refused. */
public interface JsonCallback {
    void onSuccess(JSONObject response);

    void onError(JSONObject response);
}
