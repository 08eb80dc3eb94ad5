// Thin class under the renamed name the code uses for com.google.gson.JsonParseException; hands on to it.
package b7;

import com.google.gson.JsonParseException;

/**
 * Thin class under the renamed name the code uses for com.google.gson.JsonParseException.
 */
public class p_2 extends JsonParseException {

    public p_2(String message) {
        super(message);
    }
}
