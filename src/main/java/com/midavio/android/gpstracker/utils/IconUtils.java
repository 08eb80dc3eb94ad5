package com.midavio.android.gpstracker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Map marker icons from drawables: a drawable named like "category_top_car_moving" or "flag_green"
 * is drawn at the given size in dp.
 */
public class IconUtils {

    /** The drawable as a bitmap at its own size (a bitmap drawable gives its bitmap). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return draw(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * The drawable with that name, widthDp by heightDp, as a marker icon. A name no drawable has
     * gives the default marker.
     */
    public static BitmapDescriptor getMarkerIcon(Context context, String name, int widthDp, int heightDp) {
        int id = UiUtils.getDrawableId(context, name);
        if (id == 0) {
            return BitmapDescriptorFactory.defaultMarker();
        }
        float density = context.getResources().getDisplayMetrics().density;
        Drawable drawable = ContextCompat.getDrawable(context, id);
        return z4.b_2.b(draw(drawable, Math.round(widthDp * density), Math.round(heightDp * density)));
    }

    /** A start/end flag or vehicle icon by drawable name: the same as getMarkerIcon. */
    public static BitmapDescriptor createFlagIcon(Context context, String name, int widthDp, int heightDp) {
        return getMarkerIcon(context, name, widthDp, heightDp);
    }

    private static Bitmap draw(Drawable drawable, int width, int height) {
        width = Math.max(1, width);
        height = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
