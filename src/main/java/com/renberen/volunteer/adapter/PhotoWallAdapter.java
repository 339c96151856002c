/*
 * Shows photo paths in a grid where each photo can be checked. checkedStates maps position to
 * checked and lives in the adapter, not in the recycled views. getView tags each checkbox with its
 * position and image view and attaches a PhotoCheckListener, which updates checkedStates and the
 * tint. It then sets the checkbox from checkedStates.
 */
package com.renberen.volunteer.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.common.DisplayUtil;
import com.renberen.volunteer.common.image.ImageLoader2;

import java.util.ArrayList;

public class PhotoWallAdapter extends BaseAdapter {

    private ArrayList<String> photos = null;

    Context context;

    private ImageLoader2 imageLoader;

    /**
     * Keyed by position; missing keys read as false, so every photo starts unchecked.
     */
    SparseBooleanArray checkedStates;

    public PhotoWallAdapter(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;

        System.out.println("=======ScreenUtils.getScreenW()==" + DisplayUtil.getScreenWidth());
        System.out.println("=======ScreenUtils.getScreenH()==" + DisplayUtil.getScreenHeight());

        imageLoader = new ImageLoader2(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());

        checkedStates = new SparseBooleanArray();
    }

    /**
     * Returns the live array, not a copy, so callers see later changes and can change it.
     */
    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    /**
     * Only the stored states are cleared; rows already on screen keep their look until they are
     * bound again.
     */
    public void clearChecked() {
        checkedStates.clear();
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the path string at that position.
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = (String) getItem(position);
        PhotoWallViewHolder holder;
        
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_wall_item, null);
            holder = new PhotoWallViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.photo_wall_item_photo);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.photo_wall_item_cb);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (PhotoWallViewHolder) convertView.getTag(); //取出ViewHolder对象
        }
        // The tags are refreshed on every bind, so the listener always updates the position this
        // view now shows.
        holder.checkBox.setTag(R.id.tag_first, position); // 记录CheckBox对应的位置
        holder.checkBox.setTag(R.id.tag_second, holder.image);
        // The new listener is attached before setChecked. If setChecked changes the box, it fires
        // with the current position and sets the image tint to match, which clears a tint left
        // over from the photo the recycled view showed before.
        holder.checkBox.setOnCheckedChangeListener(new PhotoCheckListener(this));
        // 根据checkedStates来设置checkbox的选中状况
        holder.checkBox.setChecked(checkedStates.get(position));

        holder.image.setTag(path);//唯一对应图片路径

        // The image tag is set just before this call, so the tag names the path being loaded.
        imageLoader.displayImage(4, path, holder.image);

        return convertView;
    }

}
