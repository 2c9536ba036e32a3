/*
 * Gson TypeAdapter for ContactListResponse. write emits a JSON object whose field names come from
 * FieldNameWriter slots 0 and 1. read asks FieldNameIndex to turn each incoming name into an int,
 * then fills data from index 2 and success from index 3 and skips every other field. A JSON null
 * maps to a null object in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ReportTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameWriter listAdapter;
    private FieldNameIndex typeAdapter;

    public ReportTypeAdapter(Gson gson, FieldNameIndex nameIndex, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.typeAdapter = nameIndex;
        this.listAdapter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        ContactListResponse contactListResponse = (ContactListResponse) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.listAdapter;
        writer.beginObject();
        // data is written only when it is not the same object as the response; the adapter used
        // for it is chosen by RuntimeTypeAdapters.resolve.
        if ((Object) contactListResponse != contactListResponse.data) {
            nameWriter.write(writer, 0);
            RuntimeTypeAdapters.resolve(gson, new ContactListResult(), contactListResponse.data).write(writer, contactListResponse.data);
        }
        nameWriter.write(writer, 1);
        // JsonWriter.value(Boolean) writes a JSON null when success is null.
        writer.value(contactListResponse.success);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ContactListResponse contactListResponse = new ContactListResponse();
        Gson gson = this.gson;
        FieldNameIndex nameIndex = this.typeAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            // The field name is consumed here, so the reader is then positioned on that field's
            // value.
            int fieldIndex = nameIndex.read(reader);
            // Peeked before branching so a null value is consumed with nextNull instead of being
            // passed to a typed adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex == 2) {
                if (hasValue) {
                    contactListResponse.data = (List) gson.getAdapter(new ContactListResult()).read(reader);
                } else {
                    contactListResponse.data = null;
                    reader.nextNull();
                }
            } else if (fieldIndex != 3) {
                // Unknown keys are skipped so extra fields in the JSON do not fail the parse.
                reader.skipValue();
            } else if (hasValue) {
                contactListResponse.success = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
            } else {
                // A null success is consumed and leaves the field as the new instance holds it.
                reader.nextNull();
            }
        }
        reader.endObject();
        return contactListResponse;
    }
}
