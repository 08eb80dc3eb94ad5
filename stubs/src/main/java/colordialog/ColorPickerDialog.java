/*
 * Swatches come from a fixed list of eighteen colours, each 48 dp square with a margin of a sixth
 * of that (8 dp at density 1). The builder ignores its Context and only fills fields of one dialog
 * it creates up front; the swatches are built when the dialog is shown.
 */
package colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.dhaval2404.colorpicker.model.ColorShape;

import colorlistener.ColorPickerListener;

/**
 * Stand-in (library not served) for the colour picker's ColorPickerDialog, under the renamed name
 * the code uses: a dialog of material colour swatches in the chosen shape; tapping one reports it
 * to the listener and closes the dialog. Built with the nested ColorPickerDialogBuilder.
 */
public class ColorPickerDialog extends DialogFragment {
    private static final String[] COLORS = {
        "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
        "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
        "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#607D8B"
    };

    private String title;
    private ColorShape colorShape = ColorShape.CIRCLE;
    private ColorPickerListener colorListener;

    /** Builder of the dialog (ColorPickerDialog.Builder). */
    public static class ColorPickerDialogBuilder {
        private final ColorPickerDialog dialog = new ColorPickerDialog();

        public ColorPickerDialogBuilder(Context context) {
        }

        public ColorPickerDialogBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public ColorPickerDialogBuilder setColorShape(ColorShape colorShape) {
            dialog.colorShape = colorShape;
            return this;
        }

        public ColorPickerDialogBuilder setColorListener(ColorPickerListener listener) {
            dialog.colorListener = listener;
            return this;
        }

        public void show(FragmentManager manager) {
            dialog.show(manager, "ColorPickerDialog");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int margin = size / 6;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        grid.setPadding(margin, margin, margin, margin);
        for (String hex : COLORS) {
            int color = android.graphics.Color.parseColor(hex);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(colorShape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            View view = new View(context);
            view.setBackground(swatch);
            view.setContentDescription(hex);
            view.setOnClickListener(v -> {
                if (colorListener != null) {
                    colorListener.onColorSelected(color, hex);
                }
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(view, params);
        }
        return new AlertDialog.Builder(context).setTitle(title).setView(grid).create();
    }
}
