/*
 * Lets the user browse external storage, listing only media files and the folders that contain
 * media somewhere beneath them. onCreate finds the grid and path label, sets the root to external
 * storage and calls showDirectory. showDirectory rebuilds the parallel names and paths lists and
 * hands them to a new FileListAdapter. containsMedia walks subdirectories recursively to decide
 * whether a folder is worth showing. The listing state lives in static fields, so it is shared by
 * every instance and replaced on each showDirectory call.
 */
package com.lanmero.remote.control.wifiremote;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.lanmero.remote.control.R;
import com.lanmero.remote.control.wifiremote.adapter.FileListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class BrowseGallery extends Activity {
    /**
     * names and paths are parallel lists: the entry at index i in names is the label for the path
     * at index i in paths.
     */
    public static ArrayList<String> names = null;
    public static ArrayList<Bitmap> thumbnails = null;
    public static ArrayList<String> paths = null;
    public static int folderIcon = R.drawable.ic_folder_open_black_24dp;
    public static TextView pathView;
    /**
     * External storage directory, set in onCreate; showDirectory compares against it to decide
     * whether to add the navigation entries.
     */
    public static String rootPath;
    public static GridView gridView;
    public static ArrayList<String> pathHistory;
    AdView adView;

    /**
     * Returns true if any entry in the tree under directoryPath has one of the listed audio, video
     * or image extensions. A subdirectory is searched recursively only when its own path does not
     * match. The path is lowercased before matching, so "PHOTO.JPG" counts as ".jpg".
     */
    private boolean containsMedia(String directoryPath) {
        boolean result = false;
        File directory = new File(directoryPath);
        File[] files = directory.listFiles();
        // Unreadable directories give no listing
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if ((file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")) ||
                    (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")) || (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp"))) {
                result = true;
            } else {
                // Recursion depth follows directory nesting, and a folder whose whole subtree
                // lacks media yields false.
                if (file.isDirectory()) {
                    if (containsMedia(file.getPath())) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the listing for current_path and replaces the grid adapter, so the earlier adapter
     * and its lists are discarded.
     */
    public void showDirectory(String current_path) {
        pathView.setText("Location: " + current_path);
        names = new ArrayList<String>();
        paths = new ArrayList<String>();
        thumbnails = new ArrayList<Bitmap>();
        File file = new File(current_path);
        File[] list = file.listFiles();
        // Away from the root, two entries come first: the root itself and "../" mapped to the
        // parent. For example, with root R and current path R/DCIM, names begin [R, "../"] and
        // paths begin [R, R].
        if (!current_path.equals(rootPath)) {
            names.add(rootPath);
            paths.add(rootPath);
            names.add("../");
            paths.add(file.getParent());
        }
        // listFiles returns null for an unreadable directory, which is then shown as empty.
        if (list == null) {
            list = new File[0];
        }
        for (File f : list) {
            // Folders are listed only when they hold media somewhere below, so each call can scan
            // whole subtrees and its cost grows with their size.
            if (f.isDirectory() && containsMedia(f.getPath())) {
                paths.add(f.getPath());
                names.add(f.getName());
            } else {
                if (f.isFile()) {
                    // Uses the same extension list as containsMedia; a file must match here to
                    // appear, and directories never reach this branch.
                    if ((f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")) ||
                            (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")) || (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp"))) {
                        paths.add(f.getPath());
                        names.add(f.getName());

                    }
                }
            }
        }

        gridView.setAdapter(new FileListAdapter(this, names, paths, folderIcon));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // gridView and pathView must be assigned before showDirectory runs, because it writes into
        // both.
        gridView = (GridView) findViewById(R.id.gridView1);
        pathView = (TextView) findViewById(R.id.path);
        pathHistory = new ArrayList<String>();

        rootPath = Environment.getExternalStorageDirectory().toString();
        this.showDirectory(rootPath);

        adView = (AdView) this.findViewById(R.id.adViewWifi);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
