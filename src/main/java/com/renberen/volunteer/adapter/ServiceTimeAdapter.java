package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.ServiceTime;
import com.renberen.volunteer.common.image.ImageLoader2;

import java.util.List;

/**
 * Adapter for service-time records with picture, activity name, duration and place; a null list
 * counts as zero rows. Rows get no click handler.
 */
public class ServiceTimeAdapter extends BaseAdapter {

	/**
	 * Holds the data items for this {@link BaseAdapter}.
	 */
	private List<ServiceTime> serviceTimes;

	/**
	 * Holds the {@link LayoutInflater} to create view items.
	 */
	private LayoutInflater inflater;

	private Activity activity;

	// Constructors
	public ServiceTimeAdapter(final Activity activity) {
		super();

		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	/**
	 * Method for swapping the data items for this {@link BaseAdapter}.
	 * 
	 */
	public void setServiceTimes(final List<ServiceTime> serviceTimes) {
		// Kept by reference; later edits to the list need another notifyDataSetChanged.
		this.serviceTimes= serviceTimes;
		notifyDataSetChanged();
	}

	// View Adapter API
	@Override
	public int getCount() {
		return serviceTimes != null ? serviceTimes.size() : 0;
	}
	@Override
	public Object getItem(final int position) {
		return position;
	}
	@Override
	public long getItemId(final int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		// Only if another view instance is available, convertView is not null
		// and we do not need to create a new view and have to update the new
		// existing one instead.

		ServiceTimeViewHolder holder;

		// Create a new view with a new view holder.

		if (convertView == null) {
			// Inflated without a parent, so the root's XML layout attributes are ignored.
			convertView = inflater.inflate(R.layout.servicetime_item, null);
			holder = new ServiceTimeViewHolder(this);
			holder.pic= (ImageView) convertView.findViewById(R.id.pic);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.serviceDuration=(TextView) convertView.findViewById(R.id.fwsc);
			holder.serviceArea=(TextView) convertView.findViewById(R.id.fwarea);

			convertView.setTag(holder);
		} else {

			// Recycle existing view objects.

			holder = (ServiceTimeViewHolder) convertView.getTag();
		}

		// Update view.
		ServiceTime item = serviceTimes.get(position);
		holder.name.setText(item.getActivityname());
		holder.serviceDuration.setText("服务时长："+item.getFwsc()+"小时");
		holder.serviceArea.setText("服务地点："+item.getFwarea());
	
		// A 3:2 picture a fifth of the screen wide: 1080 px gives 216 x 144, and both steps round
		// down.
		int pic_width = StorageHelper.screenWidth * 1 / 5;
		int pic_height = pic_width*2/3;
		// Assumes the picture's parent in the layout is a LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pic_width, pic_height); 
		holder.pic.setLayoutParams(params);

		ImageLoader2.loadImage(this.activity,holder.pic, item.getPicUrl()
				, pic_width, pic_height);

		return convertView;
	}
}
