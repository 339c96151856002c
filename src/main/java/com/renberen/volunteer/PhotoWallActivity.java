/*
 * Lets the user pick photos from the device, either from the 100 most recently modified jpg, jpeg
 * or png images in MediaStore or from the image files in one chosen folder. photoPaths is the list
 * given to PhotoWallAdapter, so loadPhotos clears and refills that same list and notifies the
 * adapter instead of replacing it. onNewIntent switches mode using the "code" extra and skips a
 * reload when the requested view is already shown. getCheckedPaths maps the adapter's checked
 * positions back to file paths.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberen.volunteer.adapter.PhotoWallAdapter;
import com.renberen.volunteer.common.DisplayUtil;
import com.renberen.volunteer.common.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoWallActivity extends Activity {
    /**
     * These mode values are also the values expected in the "code" intent extra.
     */
    private final int MODE_LATEST = 200;
    private final int MODE_FOLDER = 100;

    private String folderPath = null;
    private ArrayList<String> photoPaths;

    private GridView photoGrid;
    private PhotoWallAdapter photoAdapter;
    private TextView titleView;
    ImageView backButton;

    private boolean showingRecent = true;
    private boolean pendingLoad = true;
 
    private TextView confirmButton;
    
    final ArrayList<String> getCheckedPaths() {
        SparseBooleanArray checkedStates = photoAdapter.getCheckedStates();
        // Returns null, not an empty list, when the adapter has no checked entries. If the sparse
        // array holds only false entries, the result is an empty list instead.
        if (checkedStates.size() == 0) return null;
        
        ArrayList<String> paths = new ArrayList<String>();
        // Adapter positions equal indexes into photoPaths, because the adapter was built on this
        // same list.
        for (int i = 0; i < photoPaths.size(); ++i) {
            if (checkedStates.get(i)) paths.add(photoPaths.get(i));
        }
        return paths;
    }

    private ArrayList<String> queryImages(int limit) {
        Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cr  = getContentResolver().query(
                imgUri,
                new String[] { MediaStore.Images.Media.DATA },
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[] { "image/jpg", "image/jpeg", "image/png" },
                MediaStore.Images.Media.DATE_MODIFIED);
        ArrayList<String> imgPaths = new ArrayList<String>();
        if (cr != null) {
            // Rows are sorted by modification date in ascending order, so the walk starts at the
            // newest row and steps back until the limit is reached. For example, 250 images with a
            // limit of 100 give the newest 100, newest first.
            if (cr.moveToLast()) {
                do {
                    imgPaths.add(cr.getString(0));
                } while (imgPaths.size() < limit && cr.moveToPrevious());
            }
            cr.close();
        }

        // This is empty when the query gives no cursor or no rows.
        return imgPaths;
    }

    private ArrayList<String> listFolderImages(String path) {
        ArrayList<String> imgPaths = new ArrayList<String>();
        // File.list returns null if the path is not a readable directory. In that case, and for an
        // empty directory, this method returns an empty list.
        String[] images = new File(path).list();
        if (images != null && images.length != 0) {
            // Names are visited in reverse of File.list order, and non-image names are skipped.
            // Each kept entry becomes the folder path plus the separator plus the name.
            for (int i = images.length - 1; i >= 0; --i) {
                if (!ImageFileUtils.isImageFile(images[i])) continue;

                imgPaths.add(path + File.separator + images[i]);
            }
        }

        return imgPaths;
    }

    private void loadPhotos(int mode, String path) {
        photoPaths.clear();
        // Checked marks are cleared along with the list, so positions checked in the old set do
        // not mark photos in the new one.
        photoAdapter.clearChecked();
        photoAdapter.notifyDataSetChanged();

        if (mode == MODE_FOLDER) {
            // The title is the text after the last separator; for example, "/sdcard/DCIM/Camera"
            // gives "Camera". A path with no separator gives lastIndexOf -1, and the whole path is
            // used.
            String folderName = path.substring(
                                    path.lastIndexOf(File.separator) + 1);
            titleView.setText(folderName);

            photoPaths.addAll(listFolderImages(path));
        } else if (mode == MODE_LATEST) {
            titleView.setText("最近照片");
            
            photoPaths.addAll(queryImages(100));
        }
        
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_wall);
        
        DisplayUtil.initMetrics(this);
        titleView = (TextView) findViewById(R.id.topTitle);
        titleView.setOnClickListener(new PhotoWallTitleClickListener(this));
        photoGrid = (GridView) findViewById(R.id.photo_wall_grid);
        
        // This list instance is shared with the adapter, and later loads change its contents in
        // place.
        photoPaths = queryImages(100);
        photoAdapter = new PhotoWallAdapter(PhotoWallActivity.this, photoPaths);
        photoGrid.setAdapter(photoAdapter);
        
        // 确定
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new PhotoWallConfirmListener(PhotoWallActivity.this));
        // 返回
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new PhotoWallBackTouchListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing "code" extra gives -1, which matches neither mode, so nothing is reloaded.
        int code = intent.getIntExtra("code", -1);
        if (code == MODE_FOLDER) {
            String path = intent.getStringExtra("folderPath");
            // While a folder is shown, a null path or the same path is ignored; from the recent
            // view, any folder request is loaded.
            if (!showingRecent && (path == null || path.equals(folderPath)))
                return;

            this.folderPath = path;
            this.loadPhotos(MODE_FOLDER, this.folderPath);
            showingRecent = false;
        } else if (code == MODE_LATEST && !showingRecent) {
            this.loadPhotos(MODE_LATEST, null);
            showingRecent = true;
        }
    }
}
