/*
 * Lists photo album folders, showing each folder's cover image and its name with its image count.
 * Rows are recycled through a PhotoAlbumViewHolder. Covers are drawn by an ImageLoader2 created
 * once per adapter, sized to the screen.
 */
package com.renberen.volunteer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.common.AlbumFolder;
import com.renberen.volunteer.common.DisplayUtil;
import com.renberen.volunteer.common.image.ImageLoader2;

import java.io.File;
import java.util.ArrayList;

public class PhotoAlbumAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AlbumFolder> folders;
    private ImageLoader2 imageLoader;

    public PhotoAlbumAdapter(Context context, ArrayList<AlbumFolder> folders) {
        this.context = context;
        this.folders = folders;
        // One loader, created for the screen size, is shared by all rows of this adapter.
        imageLoader = new ImageLoader2(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
    }

    /**
     * Takes the part of the path after the last separator and appends the count in brackets. For
     * example, "a/b/Camera" with 12 images gives "Camera(12)". A path with no separator gives
     * lastIndexOf -1, so the whole path is used as the name.
     */
    private String formatName(AlbumFolder folder) {
        String path = folder.getDirPath();
        int lastIndexSlash = path.lastIndexOf(File.separator);
        String name = path.substring(lastIndexSlash + 1);//文件夹名字

        int imageCount = folder.getImageCount();//当前文件夹下图片总数

        StringBuilder sb = new StringBuilder();
        sb.append(name).append("(").append(imageCount).append(")");

        return sb.toString();
    }

    @Override
    public int getCount() {
        // A null folder list counts as empty.
        return folders == null ? 0 : folders.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so callers must read folders by position
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	PhotoAlbumViewHolder holder;
    	
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_album_lv_item, null);
            holder = new PhotoAlbumViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.select_img_gridView_img);
            holder.pathView = (TextView) convertView.findViewById(R.id.select_img_gridView_path);
            convertView.setTag(holder);
        } else {
            holder = (PhotoAlbumViewHolder) convertView.getTag();
        }

        String path = folders.get(position).getCoverPath();
        // The view is tagged with its cover path before the load call is made, so the tag always
        // names the image the row now wants.
        holder.image.setTag(path);
        imageLoader.displayImage(4, path, holder.image);
        holder.pathView.setText(formatName(folders.get(position)));

        return convertView;
    }
}
