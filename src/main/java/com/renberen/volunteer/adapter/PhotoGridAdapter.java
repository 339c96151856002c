/*
 * Shows a grid of photos given as file paths. Each cell is recycled through a PhotoGridViewHolder
 * and drawn by one ImageLoader2 sized to the screen.
 */
package com.renberen.volunteer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.common.DisplayUtil;
import com.renberen.volunteer.common.image.ImageLoader2;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Holds image paths; null counts as an empty grid.
     */
    private ArrayList<String> photos = null;
    private Context context;
    private ImageLoader2 imageLoader;

    public PhotoGridAdapter(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;
        imageLoader = new ImageLoader2(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the path string at that position, which getView casts back to String.
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The path is read before the view is bound, so a recycled cell is always tagged and
        // loaded with its current path.
        String path = (String) getItem(position);
        PhotoGridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_gridview_item, null);
            holder = new PhotoGridViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.main_gridView_item_photo);
            convertView.setTag(holder); //绑定ViewHolder对象
        } else {
                holder = (PhotoGridViewHolder) convertView.getTag(); //取出ViewHolder对象
        }
        holder.image.setTag(path);//唯一对应图片路径
        imageLoader.displayImage(3, path, holder.image);

        return convertView;
    }

}
