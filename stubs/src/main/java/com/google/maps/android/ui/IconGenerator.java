// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils needs play-services-maps, which is not served).
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Draws a text label on a coloured box into a bitmap, for use as a marker icon. */
public class IconGenerator {
    private final Context context;
    private int color = Color.WHITE;
    private int textAppearance;

    public IconGenerator(Context context) {
        this.context = context;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextAppearance(int resId) {
        this.textAppearance = resId;
    }

    public Bitmap makeIcon(CharSequence text) {
        TextView label = new TextView(context);
        if (textAppearance != 0) {
            label.setTextAppearance(textAppearance);
        }
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        // This stub draws a plain rectangle in the set colour, whereas android-maps-utils draws
        // its speech-bubble background tinted by setColor.
        label.setBackgroundColor(color);
        label.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        label.measure(unspecified, unspecified);
        int width = Math.max(1, label.getMeasuredWidth());
        int height = Math.max(1, label.getMeasuredHeight());
        label.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(bitmap));
        return bitmap;
    }
}
