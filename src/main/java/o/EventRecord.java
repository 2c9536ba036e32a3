/*
 * Groups one event's JSON with its subLookups and purposeLookup arrays.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventRecord {

        JSONObject json;
        JSONArray subLookups;
        JSONArray purposeLookup;

}
