// Stand-in for the generated Gson adapters' name table on reading: reads the next field name and
// gives its number in the table (o.ReportTypeAdapter).
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface FieldNameIndex {
    int read(JsonReader reader) throws IOException;
}
