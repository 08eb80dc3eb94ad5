package j1;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in (library not served) for CFAlertDialog, under the renamed names the code uses: its
 * Builder (k_2) builds and shows an androidx AlertDialog with the title, message, multi-choice
 * items, background and text colours, and up to one POSITIVE and one NEGATIVE button in their
 * text and background colours (-1 keeps the default). l_2, n_2 and o_2 are the action alignment,
 * action style and dialog style.
 */
public final class a_2 {
    private a_2() {
    }

    /** CFAlertActionAlignment */
    public enum l_2 {
        END,
        JUSTIFIED
    }

    /** CFAlertActionStyle */
    public enum n_2 {
        POSITIVE,
        NEGATIVE
    }

    /** CFAlertStyle */
    public enum o_2 {
        ALERT
    }

    /** CFAlertDialog.Builder */
    public static class k_2 {
        private final AlertDialog.Builder builder;
        private Integer backgroundColor;
        private Integer textColor;
        private final int[][] buttonColors = new int[2][];

        public k_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** setDialogStyle: ALERT is the only style, a centred alert. */
        public k_2 d(o_2 style) {
            return this;
        }

        /** setTitle */
        public k_2 h(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** setMessage */
        public k_2 e(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** setBackgroundColor */
        public k_2 c(int color) {
            backgroundColor = color;
            return this;
        }

        /** setTextColor */
        public k_2 g(int color) {
            textColor = color;
            return this;
        }

        /** setMultiChoiceItems */
        public k_2 f(CharSequence[] items, boolean[] checkedItems,
                     DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(items, checkedItems, listener);
            return this;
        }

        /** addButton(text, textColor, backgroundColor, style, alignment, listener) */
        public k_2 a(CharSequence text, int buttonTextColor, int buttonBackgroundColor, n_2 style,
                     l_2 alignment, DialogInterface.OnClickListener listener) {
            if (style == n_2.POSITIVE) {
                builder.setPositiveButton(text, listener);
            } else {
                builder.setNegativeButton(text, listener);
            }
            buttonColors[style.ordinal()] = new int[] {buttonTextColor, buttonBackgroundColor};
            return this;
        }

        /** show() */
        public AlertDialog i() {
            AlertDialog dialog = builder.show();
            if (backgroundColor != null && dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            TextView message = dialog.findViewById(android.R.id.message);
            if (textColor != null && message != null) {
                message.setTextColor(textColor);
            }
            colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), buttonColors[n_2.POSITIVE.ordinal()]);
            colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), buttonColors[n_2.NEGATIVE.ordinal()]);
            return dialog;
        }

        private static void colorButton(Button button, int[] colors) {
            if (button == null || colors == null) {
                return;
            }
            if (colors[0] != -1) {
                button.setTextColor(colors[0]);
            }
            if (colors[1] != -1) {
                button.setBackgroundColor(colors[1]);
            }
        }
    }
}
