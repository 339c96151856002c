/*
 * Shows a list of Activities records as rows with a name, a summary and a picture loaded by
 * Universal Image Loader. A caller passes the list to setActivities, which asks the attached list
 * view to redraw. The list view then calls getCount and getView. getView reuses recycled rows
 * through an ActivitiesViewHolder kept in the row's tag. Each bound row gets a fresh
 * ActivitiesClickListener that holds this adapter and that row's item.
 */
package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Activities;

import java.util.List;

public class ActivitiesAdapter extends BaseAdapter{
	
	Activity activity;
	private List<Activities> activities;
	private LayoutInflater inflater;
	/**
	 * Only the two-argument constructor sets type; the other leaves it at 0.
	 */
	int type;
	
	public ActivitiesAdapter(Activity act){
		inflater = LayoutInflater.from(act);
		activity = act;
	}
	
	public ActivitiesAdapter(Activity act, int type){
		inflater = LayoutInflater.from(act);
		activity = act;
		this.type = type;
	}
	
	/**
	 * The list is kept by reference, not copied, and the redraw is requested at once. A caller
	 * that changes the list later must call this again, or getCount and getView will disagree with
	 * the screen.
	 */
	public void setActivities(List<Activities> activities){
		this.activities = activities;
		this.notifyDataSetChanged();
	}
	
	public int getCount() {
		// Returns 0 until a list has been set, so getView is never asked for a row while
		// activities is null.
		return activities!=null? activities.size():0;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the Activities record at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		ActivitiesViewHolder holder;
		
		// Finding the child views happens only when a row is first inflated; recycled rows get the
		// holder back from their tag.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.activities_item, null);
			holder = new ActivitiesViewHolder(this);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.summaryView = (TextView) convertView.findViewById(R.id.summary);
			holder.image = (ImageView) convertView.findViewById(R.id.pic);
			
			convertView.setTag(holder);
		}else{
			holder = (ActivitiesViewHolder) convertView.getTag();
		}
		
		// This local variable hides the activity field for the rest of the method, so "activity"
		// below means the row's data item.
		Activities activity = activities.get(position);

		holder.nameView.setText(activity.getActivityname());
		holder.summaryView.setText(activity.getHdjj());
		
		// The image is stretched to exactly fill the view and is cached on disc, so scrolling back
		// to a row need not fetch it again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.cacheOnDisc(true)
		.build();
		
		ImageLoader.getInstance().displayImage(activity.getPicUrl(), holder.image, options);
		
		// The picture side is a fifth of the screen width, so 1080 px gives 216 px.
		int size = StorageHelper.screenWidth*1/5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,
				size);
		
		holder.image.setLayoutParams(params);
		// The listener is replaced on every bind, so a recycled row opens its current item, not
		// the one it showed before.
		convertView.setOnClickListener(new ActivitiesClickListener(this, activity));
		return convertView;
	}

	
}
