/*
 * An immutable menu entry: the constructor sets the header, icon int and colour string, and with
 * no setters they stay fixed for the object's life.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * A menu entry: text, icon and background colour (e.g. "#FFFFFF").
 */
public class TextWithImage {

    private String header;
    private int drawable;
    private String color;

    public TextWithImage(String header, int drawable, String color) {
        this.header = header;
        this.drawable = drawable;
        this.color = color;
    }

    public String getHeader() {
        return header;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getColor() {
        return color;
    }
}
