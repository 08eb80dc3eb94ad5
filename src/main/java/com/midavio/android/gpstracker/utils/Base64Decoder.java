package com.midavio.android.gpstracker.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Decoder {

    /**
     * Decode base 64 string.
     *
     * @param input the input
     * @return the string
     */
    public static String decodeBase64(final String input) {
        // Throws IllegalArgumentException on bad padding; invalid UTF-8 bytes become replacement
        // characters.
        final byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
