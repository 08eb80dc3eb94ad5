package com.midavio.android.gpstracker.mvp.model;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A model with free-form attributes, as the server sends them: whole numbers arrive as Long,
 * fractions as Double. The typed getters give 0, false or null for a missing key.
 */
public class ExtendedModel extends BaseModel {

    private Map<String, Object> attributes = new LinkedHashMap<>();

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public boolean attributesContainskey(String key) {
        return attributes != null && attributes.containsKey(key);
    }

    public void set(String key, Object value) {
        if (attributes == null) {
            attributes = new LinkedHashMap<>();
        }
        attributes.put(key, value);
    }

    private Object value(String key) {
        return attributes != null ? attributes.get(key) : null;
    }

    public String getString(String key) {
        Object value = value(key);
        return value != null ? value.toString() : null;
    }

    public boolean getBoolean(String key) {
        Object value = value(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public double getDouble(String key) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value != null && !value.toString().isEmpty() ? Double.parseDouble(value.toString()) : 0;
    }

    public long getLong(String key) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value != null && !value.toString().isEmpty() ? (long) Double.parseDouble(value.toString()) : 0;
    }

    public int getInteger(String key) {
        return (int) getLong(key);
    }

    /**
     * Reads a structured attribute as the given type; the value may be a JSON string or the map
     * the server sent. A missing key gives null.
     */
    protected <T> T getAttributeAs(Gson gson, String key, Class<T> type) {
        Object value = value(key);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return gson.fromJson((String) value, type);
        }
        return gson.fromJson(gson.toJsonTree(value), type);
    }
}
