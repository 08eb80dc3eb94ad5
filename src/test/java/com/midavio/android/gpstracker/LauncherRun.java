/*
 * Launches the app from its launcher entry under Robolectric with native graphics, then reports
 * what the first screen holds. It prints the activity's class name and walks the view tree,
 * printing each visible text view's text, or its hint when the text is empty. Last, it lays the
 * decor view out at 720 by 1280 pixels, draws it into a bitmap and writes that bitmap as a PNG.
 * The printing runs before the explicit measure and layout, so it shows the tree as launch() left
 * it.
 */
package com.midavio.android.gpstracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the README's "start the app" command. Starts the stand-in server and the app from its
 * launcher entry, prints what the launcher screen shows and saves a screenshot of it to
 * target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun extends AppRun {

    @Test
    public void run() throws Exception {
        Activity activity = launch();
        System.out.println("Launcher screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // 720 by 1280 pixels is the 360dp by 640dp screen from the class's qualifiers at xhdpi's
        // scale of 2. EXACTLY forces that size whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/launcher.png");
        // mkdirs creates target/screenshots on the first run and returns false when the folder
        // already exists; that result is not checked. The stream below then creates or overwrites
        // launcher.png.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }

    /**
     * Depth-first walk in child order. An invisible or gone view is skipped together with all of
     * its children, so hidden text never prints.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint. A view with neither prints "(hint) null",
            // because string concatenation renders a null hint as null.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
