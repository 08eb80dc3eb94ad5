// Thin class under the renamed name the code uses for com.google.gson.JsonDeserializer; hands on to it.
package b7;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Thin interface under the renamed name the code uses for com.google.gson.JsonDeserializer:
 * a = deserialize; Gson's call hands on to it.
 */
public interface k_2<T> extends JsonDeserializer<T> {

    T a(JsonElement json, Type typeOfT, j_2 context);

    @Override
    default T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return a(json, typeOfT, j_2.of(context));
    }
}
