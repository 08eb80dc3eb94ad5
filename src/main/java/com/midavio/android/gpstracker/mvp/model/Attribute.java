/*
 * Holds one computed attribute as plain fields: a description, the attribute key it produces, the
 * expression text and a type string. Each accessor reads or writes its field directly, with no
 * checks and no conversion.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * A computed attribute: an expression the server evaluates into a position attribute.
 */
public class Attribute extends ExtendedModel {

    private String description;
    private String attribute;
    /**
     * Kept as raw text; this class neither parses nor evaluates it.
     */
    private String expression;
    private String type;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
