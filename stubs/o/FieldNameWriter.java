// Stand-in for the generated Gson adapters' name table on writing: writes the field name that has
// the given number in the table (o.ReportTypeAdapter).
package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface FieldNameWriter {
    void write(JsonWriter writer, int index) throws IOException;
}
