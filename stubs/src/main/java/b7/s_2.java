// Thin class under the renamed name the code uses for com.google.gson.JsonSerializer; hands on to it.
package b7;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Thin interface under the renamed name the code uses for com.google.gson.JsonSerializer:
 * a = serialize; Gson's call hands on to it.
 */
public interface s_2<T> extends JsonSerializer<T> {

    JsonElement a(T src, Type typeOfSrc, r_2 context);

    @Override
    default JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        return a(src, typeOfSrc, r_2.of(context));
    }
}
