package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * Describes one editable attribute (from the raw attribute lists): key, names, how it is edited,
 * its unit kind, options and value.
 */
public class AttributeParser {

    private String key;
    private String name;
    private String showName;
    private ValueType valueType;
    private DataType dataType;
    private List<?> options;
    private Object value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public ValueType getValueType() {
        return valueType;
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public List<?> getOptions() {
        return options;
    }

    public void setOptions(List<?> options) {
        this.options = options;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return showName != null ? showName : name;
    }

    /**
     * How the value is edited.
     */
    public enum ValueType {
        DROP_DOWN,
        BOOLEAN,
        DECIMAL,
        NUMBER,
        TEXT,
        COLOR
    }

    /**
     * The unit kind of a value; getName() is the user attribute that holds the chosen unit.
     */
    public enum DataType {
        VOLUME_UNIT(Server.VOLUME_UNIT),
        SPEED_UNIT(Server.SPEED_UNIT),
        DISTANCE_UNIT(Server.DISTANCE_UNIT);

        private final String name;

        DataType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
