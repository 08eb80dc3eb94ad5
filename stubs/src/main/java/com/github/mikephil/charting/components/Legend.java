package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (library not served): the colour and wrapping of the
 * labels a chart draws under itself.
 */
public class Legend {
    private int textColor = 0xFF000000;
    private boolean wordWrapEnabled;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
