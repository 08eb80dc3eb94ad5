package colorlistener;

/**
 * Stand-in (library not served) for the colour picker's ColorListener, under the renamed name the
 * code uses: the picked colour as an int and as "#RRGGBB".
 */
public interface ColorPickerListener {
    void onColorSelected(int color, String colorHex);
}
