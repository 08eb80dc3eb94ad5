package app.presenter2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for Object.class.
 * It reads main types(String, Boolean, Number)
 * and arrays/objects of them; writing is delegated to the default adapter.
 */
public class ObjectTypeAdapter extends TypeAdapter<Object> {
    private final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.beginArray();
                while (in.hasNext()) {
                    // Recurses, so nested arrays and objects are read to any depth.
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            // Text without a '.' becomes a Long where it parses as one, anything else a Double:
            // "42" gives 42L and "4.2" gives 4.2. "1e3" and integers beyond the long range are
            // rejected by Long.parseLong, so they are read as a Double.
            case NUMBER:
                String parsed = in.nextString();

                if (parsed.indexOf('.') != -1)
                    return Double.parseDouble(parsed);
                else {
                    try {
                        return Long.parseLong(parsed);
                    } catch (NumberFormatException e) {
                        return Double.parseDouble(parsed);
                    }
                }

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            // Any token other than the start of a value lands here, so the reader must be
            // positioned on a value.
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }
}
