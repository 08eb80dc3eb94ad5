// Thin class under the renamed name the code uses for com.google.gson.JsonSerializationContext; hands on to it.
package b7;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Thin interface under the renamed name the code uses for com.google.gson.JsonSerializationContext.
 */
public interface r_2 extends JsonSerializationContext {

    /** Gives Gson's context under this name. */
    static r_2 of(JsonSerializationContext context) {
        if (context instanceof r_2) {
            return (r_2) context;
        }
        return new r_2() {
            @Override
            public JsonElement serialize(Object src) {
                return context.serialize(src);
            }

            @Override
            public JsonElement serialize(Object src, Type typeOfSrc) {
                return context.serialize(src, typeOfSrc);
            }
        };
    }
}
