// Stand-in for Gson's runtime-type adapter choice, as the generated adapters (o.ReportTypeAdapter)
// call it: a value declared as Object, a type variable or a plain class is written with its own
// class's adapter, any other declared type with the declared one.
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapters {
    public static TypeAdapter resolve(Gson gson, TypeToken declared, Object value) {
        Type type = declared.getType();
        boolean runtime = value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class);
        return gson.getAdapter(runtime ? TypeToken.get(value.getClass()) : declared);
    }
}
