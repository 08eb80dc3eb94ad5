package com.midavio.android.gpstracker.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Turns drawables into map marker icons.
 */
public class BitmapUtils {

    /**
     * Draws a (vector) drawable at its own size into a bitmap icon.
     */
    public static z4.a_2 fromVector(Resources resources, int drawableId) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return z4.b_2.b(bitmap);
    }
}
