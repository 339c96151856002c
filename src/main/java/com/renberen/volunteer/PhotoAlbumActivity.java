package com.renberen.volunteer;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import com.renberen.volunteer.adapter.PhotoAlbumAdapter;
import com.renberen.volunteer.common.AlbumFolder;
import com.renberen.volunteer.common.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Album list of the photo picker. Row 0 is the recent photos, then one row per folder that holds
 * images, newest first; the picked row is shown by PhotoWallActivity.
 */
public class PhotoAlbumActivity extends Activity {
    private ArrayList<AlbumFolder> albums;

    private ListView listView;

    /**
     * Reads the same images as PhotoWallActivity.queryImages, newest first, and groups them by
     * folder. The first image of each group is its cover.
     */
    private ArrayList<AlbumFolder> queryAlbums() {
        Cursor cr = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA },
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[] { "image/jpg", "image/jpeg", "image/png" },
                MediaStore.Images.Media.DATE_MODIFIED);
        ArrayList<String> recent = new ArrayList<String>();
        LinkedHashMap<String, ArrayList<String>> folders = new LinkedHashMap<String, ArrayList<String>>();
        if (cr != null) {
            if (cr.moveToLast()) {
                do {
                    String path = cr.getString(0);
                    // PhotoWallActivity shows at most 100 recent photos.
                    if (recent.size() < 100) recent.add(path);

                    String dir = new File(path).getParent();
                    if (!folders.containsKey(dir)) folders.put(dir, new ArrayList<String>());
                    folders.get(dir).add(path);
                } while (cr.moveToPrevious());
            }
            cr.close();
        }

        ArrayList<AlbumFolder> list = new ArrayList<AlbumFolder>();
        list.add(new AlbumFolder("最近照片", recent.size(), recent.isEmpty() ? null : recent.get(0)));
        for (String dir : folders.keySet()) {
            ArrayList<String> images = folders.get(dir);
            list.add(new AlbumFolder(dir, images.size(), images.get(0)));
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_album);

        DisplayUtil.initMetrics(this);
        albums = queryAlbums();

        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new PhotoAlbumAdapter(this, albums));
        listView.setOnItemClickListener(new PhotoAlbumItemClickListener(this, albums));
    }
}
