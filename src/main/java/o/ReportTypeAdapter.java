package o;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * Gson adapter for ContactListResponse with the fields items and success. Field names are resolved
 * through numbered name tables.
 */
public final class ReportTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameWriter listAdapter;
    private FieldNameIndex typeAdapter;

    public ReportTypeAdapter(Gson gson, FieldNameIndex nameIndex, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.typeAdapter = nameIndex;
        this.listAdapter = nameWriter;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        ContactListResponse contactListResponse = (ContactListResponse) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.listAdapter;
        writer.beginObject();
        if ((Object) contactListResponse != contactListResponse.items) {
            // Writing uses indices 0 and 1 of the writer table. Reading matches 2 and 3 from the
            // index table. Both tables must keep these numbers.
            nameWriter.write(writer, 0);
            RuntimeTypeAdapters.resolve(gson, new ContactListResult(), contactListResponse.items).write(writer, contactListResponse.items);
        }
        nameWriter.write(writer, 1);
        writer.value(contactListResponse.success);
        writer.endObject();
    }

    @Override
    public final Object read(JsonInput reader) {
        // A JSON null yields a null response rather than an empty object.
        if (reader.peek() == JsonTokenType.NULL) {
            reader.skipValue();
            return null;
        }
        ContactListResponse contactListResponse = new ContactListResponse();
        Gson gson = this.gson;
        FieldNameIndex nameIndex = this.typeAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = nameIndex.read(reader);
            // Checked before dispatch. A null items value clears the list, while a null success is
            // consumed and leaves the field unchanged.
            boolean hasValue = reader.peek() != JsonTokenType.NULL;
            if (fieldIndex == 2) {
                if (hasValue) {
                    contactListResponse.items = (List) gson.read(new ContactListResult()).read(reader);
                } else {
                    contactListResponse.items = null;
                    reader.nextNull();
                }
            } else if (fieldIndex != 3) {
                // Unknown fields are skipped, so extra keys do not fail the parse.
                reader.skipValue();
            } else if (hasValue) {
                contactListResponse.success = (Boolean) gson.read(new TypeKey(Boolean.class)).read(reader);
            } else {
                reader.nextNull();
            }
        }
        reader.endObject();
        return contactListResponse;
    }
}
