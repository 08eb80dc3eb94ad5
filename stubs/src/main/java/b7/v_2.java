// Thin class under the renamed name the code uses for com.google.gson.TypeAdapter; hands on to it.
package b7;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Thin class under the renamed name the code uses for com.google.gson.TypeAdapter: b = read,
 * d = write; Gson's calls hand on to them.
 */
public abstract class v_2<T> extends TypeAdapter<T> {

    public abstract T b(JsonReader in) throws IOException;

    public abstract void d(JsonWriter out, T value) throws IOException;

    @Override
    public T read(JsonReader in) throws IOException {
        return b(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        d(out, value);
    }
}
