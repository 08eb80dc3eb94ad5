// Thin class under the renamed name the code uses for com.google.gson.JsonDeserializationContext; hands on to it.
package b7;

import com.google.gson.JsonDeserializationContext;

/**
 * Thin interface under the renamed name the code uses for com.google.gson.JsonDeserializationContext.
 */
public interface j_2 extends JsonDeserializationContext {

    /** Gives Gson's context under this name. */
    static j_2 of(JsonDeserializationContext context) {
        if (context instanceof j_2) {
            return (j_2) context;
        }
        return new j_2() {
            @Override
            public <T> T deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT) {
                return context.deserialize(json, typeOfT);
            }
        };
    }
}
