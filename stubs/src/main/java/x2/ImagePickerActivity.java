package x2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in (library not served) for ImagePicker's screen: asks the system for a gallery image
 * (ACTION_GET_CONTENT), copies it into the app's cache as a file, scaled down to the maximum size
 * and re-compressed as JPEG while it is larger than allowed, and returns that file's path and
 * MIME type (or an error with result code 64).
 */
public class ImagePickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(a_2.EXTRA_MIME_TYPES));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                String[] mimeType = new String[1];
                File file = save(data.getData(), mimeType);
                setResult(RESULT_OK, new Intent()
                        .setData(Uri.fromFile(file))
                        .putExtra(a_2.EXTRA_FILE_PATH, file.getAbsolutePath())
                        .putExtra(a_2.EXTRA_MIME_TYPE, mimeType[0]));
            } catch (IOException | RuntimeException e) {
                setResult(a_2.RESULT_ERROR, new Intent().putExtra(a_2.EXTRA_ERROR, String.valueOf(e.getMessage())));
            }
        }
        finish();
    }

    /** Writes the image at uri into a new cache file, returned; its MIME type goes into mimeTypeOut[0]. */
    private File save(Uri uri, String[] mimeTypeOut) throws IOException {
        byte[] bytes = read(uri);
        int maxSizeKb = getIntent().getIntExtra(a_2.EXTRA_MAX_SIZE_KB, 0);
        int maxWidth = getIntent().getIntExtra(a_2.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(a_2.EXTRA_MAX_HEIGHT, 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        boolean tooWide = maxWidth > 0 && bounds.outWidth > maxWidth;
        boolean tooHigh = maxHeight > 0 && bounds.outHeight > maxHeight;
        boolean tooBig = maxSizeKb > 0 && bytes.length > maxSizeKb * 1024;
        String mimeType = getContentResolver().getType(uri);
        if (tooWide || tooHigh || tooBig) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            float scale = 1f;
            if (tooWide) {
                scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
            }
            if (tooHigh) {
                scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
            }
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            int quality = 90;
            ByteArrayOutputStream out;
            do {
                out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                quality -= 10;
            } while (maxSizeKb > 0 && out.size() > maxSizeKb * 1024 && quality > 10);
            bytes = out.toByteArray();
            mimeType = "image/jpeg";
        }
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + (extension != null ? "." + extension : ""));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        mimeTypeOut[0] = mimeType;
        return file;
    }

    private byte[] read(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
