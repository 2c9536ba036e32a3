/*
 * Converts DataItem objects to and from JSON for Gson. write emits an id, subject, body and
 * replies list, naming each field by index through NameWriter. read walks the object's properties,
 * maps each name to an index with FieldSelector and fills the matching field. In both directions
 * the replies list goes through a list adapter for the type captured by ContactListCallback.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ReplyTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldSelector selector;

    private NameWriter nameWriter;

    public ReplyTypeAdapter(Gson gson, FieldSelector selector, NameWriter nameWriter) {
        this.gson = gson;
        this.selector = selector;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        DataItem dataItem = (DataItem) obj;
        // A null item is written as JSON null, matching how read handles null below.
        if (dataItem == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        // Field names are written by numeric index through NameWriter; the id always comes first
        // and is written as a number.
        nameWriter.write(jsonWriter, 5);
        jsonWriter.value(Integer.valueOf(dataItem.id));
        // Reference checks against the item itself always hold, so these fields are written even when null
        if ((Object) dataItem != dataItem.subject) {
            nameWriter.write(jsonWriter, 2);
            jsonWriter.value(dataItem.subject);
        }
        if ((Object) dataItem != dataItem.body) {
            nameWriter.write(jsonWriter, 3);
            jsonWriter.value(dataItem.body);
        }
        if ((Object) dataItem != dataItem.replies) {
            nameWriter.write(jsonWriter, 4);
            List list = dataItem.replies;
            Adapters.getAdapter(gson, new ContactListCallback(), list).write(jsonWriter, list);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null item rather than an empty DataItem.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DataItem dataItem = new DataItem();
        Gson gson = this.gson;
        FieldSelector fieldSelector = this.selector;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Index mapping: 0 fills body, 1 fills id, 4 fills subject and 5 fills replies; any
            // other index skips the value, so unknown properties are ignored.
            int select = fieldSelector.select(jsonReader);
            // Relies on select having consumed the property name, so this peek sees the value
            // token.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (select != 0) {
                if (select != 1) {
                    if (select != 4) {
                        if (select != 5) {
                            jsonReader.skipValue();
                            continue;
                        } else if (hasValue) {
                            dataItem.replies = (List) gson.getAdapter(new ContactListCallback()).read(jsonReader);
                            continue;
                        } else {
                            dataItem.replies = null;
                        }
                    } else if (hasValue) {
                        // A boolean value is kept as its text, so true becomes "true"; strings and
                        // numbers go through nextString.
                        dataItem.subject = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    } else {
                        dataItem.subject = null;
                    }
                } else if (hasValue) {
                    try {
                        // A null id falls through to nextNull below and keeps the DataItem
                        // default. A non-integer such as 1.5 makes nextInt throw
                        // NumberFormatException, which is rethrown as JsonSyntaxException.
                        dataItem.id = jsonReader.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            } else if (hasValue) {
                dataItem.body = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                continue;
            } else {
                dataItem.body = null;
            }
            // Consume the null value of the field
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return dataItem;
    }
}
