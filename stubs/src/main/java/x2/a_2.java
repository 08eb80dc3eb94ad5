package x2;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Stand-in (library not served) for ImagePicker, under the renamed name the code uses: the
 * companion (field a) starts ImagePickerActivity for a gallery image and reads its result (the
 * picked image as a file, its MIME type, or the error of result code 64).
 */
public final class a_2 {
    /** Result code of a failed pick. */
    public static final int RESULT_ERROR = 64;
    /** Request code the picker is started with. */
    public static final int REQUEST_CODE = 2404;

    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_MIME_TYPE = "extra.mime_type";
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_MAX_SIZE_KB = "extra.image_max_size";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";

    public static final Companion a = new Companion();

    private a_2() {
    }

    /** ImagePicker.Companion: with (d), getFile (b), getFilePath's MIME type (c), getError (a). */
    public static final class Companion {
        private Companion() {
        }

        public Builder d(Activity activity) {
            return new Builder(activity);
        }

        public File b(Intent data) {
            String path = data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
            return path == null ? null : new File(path);
        }

        public String c(Intent data) {
            return data == null ? null : data.getStringExtra(EXTRA_MIME_TYPE);
        }

        public String a(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "Unknown Error!";
        }
    }

    /** ImagePicker.Builder */
    public static final class Builder {
        private final Activity activity;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;
        private String[] mimeTypes = {"image/*"};

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** galleryOnly(): the picker always picks from the gallery. */
        public Builder h() {
            return this;
        }

        /** compress(maxSizeKb) */
        public Builder e(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        /** maxResultSize(width, height) */
        public Builder k(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** galleryMimeTypes */
        public Builder i(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        /** start() */
        public void m() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                    .putExtra(EXTRA_MIME_TYPES, mimeTypes);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
