/*
 * Gson type token that captures the generic type List<DataItem> for deserialising lists.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ContactListCallback extends TypeToken<List<DataItem>> {
}
