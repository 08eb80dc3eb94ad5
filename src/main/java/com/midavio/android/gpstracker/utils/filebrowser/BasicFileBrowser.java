/*
 * Lists the plain files of one folder in a list and, on a tap, hands the chosen file to another
 * app. The folder path comes from the launching intent; onCreate reads it once, fills the files
 * field, and builds the views in code. The click listener uses the list position to pick from
 * files, and openFile turns that file into a content URI with a MIME type. If no app can take the
 * file, a toast is shown instead.
 */
package com.midavio.android.gpstracker.utils.filebrowser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.midavio.android.gpstracker.R;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of the folder given in the extra "INITIAL_DIRECTORY" (the app's downloads), by
 * name. Tapping one opens it with an app the user chooses, shared through the app's FileProvider.
 */
public class BasicFileBrowser extends Activity {

    /**
     * Holds the files in sorted order; list positions index straight into it, so the names below
     * must be built from it in the same order.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String directory = getIntent().getStringExtra("INITIAL_DIRECTORY");
        // The File::isFile filter leaves out subfolders; a missing extra, or a path that is not a
        // readable folder, gives null and leaves the list empty.
        File[] found = directory != null ? new File(directory).listFiles(File::isFile) : null;
        if (found != null) {
            // File compares by path name, and all of these share a folder, so this orders them by
            // file name.
            Arrays.sort(found);
            files.addAll(Arrays.asList(found));
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> openFile(files.get(position)));
        TextView empty = new TextView(this);
        empty.setText("No files");
        empty.setPadding(32, 32, 32, 32);
        // The empty view is added to the layout as well, and ListView shows either it or the list,
        // depending on whether the adapter has items.
        list.setEmptyView(empty);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(empty);
        layout.addView(list);
        setContentView(layout);
    }

    private void openFile(File file) {
        // Unknown extensions give a null type, so the intent then carries only the URI.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.getName()));
        // FileProvider throws IllegalArgumentException for a file outside the paths set for this
        // authority.
        Uri path = FileProvider.getUriForFile(this, "com.midavio.android.gpstracker.provider", file);
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(path, type);
        // Lets the chosen app read the content URI without any storage permission of its own.
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(open, "Choose an application to open with:"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.milli_no_app_to_handle, Toast.LENGTH_SHORT).show();
        }
    }
}
