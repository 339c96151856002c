package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.model.PublicityActivities;

import java.util.List;

/**
 * List adapter for publicity activities; a null list counts as zero rows, so it can be attached
 * before data arrives.
 */
public class PublicityActivitiesAdapter extends BaseAdapter {

	/**
	 * Holds the data items for this {@link BaseAdapter}.
	 */
	private List<PublicityActivities> publicityActivities;

	/**
	 * Holds the {@link LayoutInflater} to create view items.
	 */
	private LayoutInflater inflater;

	Activity activity;

	// Constructors
	public PublicityActivitiesAdapter(final Activity activity) {
		super();

		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	/**
	 * Method for swapping the data items for this {@link BaseAdapter}.
	 * 
	 */
	public void setPublicityActivities(
			final List<PublicityActivities> publicityActivities) {
		// The list is kept by reference, so later edits to it need another notifyDataSetChanged.
		this.publicityActivities = publicityActivities;
		notifyDataSetChanged();
	}

	// View Adapter API
	@Override
	public int getCount() {
		return publicityActivities != null ? publicityActivities.size() : 0;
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

		PublicityActivityViewHolder holder;

		// Create a new view with a new view holder.

		if (convertView == null) {
			// Inflated without a parent, so the item root's XML layout attributes are dropped.
			convertView = inflater.inflate(R.layout.publicityactivities_item,
					null);
			holder = new PublicityActivityViewHolder(this);
			holder.activityName = (TextView) convertView
					.findViewById(R.id.activityName);

			holder.activityStartTime = (TextView) convertView
					.findViewById(R.id.activityStartTime);

			holder.serviceObject = (TextView) convertView
					.findViewById(R.id.serviceObject);

			holder.duration = (TextView) convertView
					.findViewById(R.id.duration);

			holder.contacts = (TextView) convertView
					.findViewById(R.id.contacts);


			// The tag carries the holder so recycled views skip the findViewById lookups.
			convertView.setTag(holder);
		} else {

			// Recycle existing view objects.

			holder = (PublicityActivityViewHolder) convertView.getTag();
		}

		// Update view.
		PublicityActivities item = publicityActivities.get(position);
		holder.activityName.setText( item.getActivityName());
		holder.activityStartTime.setText( "活动时间："+item.getActivityStartTime());
		holder.serviceObject.setText("服务对象："+item.getServiceObject());
		holder.duration.setText("服务时长："+item.getDuration()+"小时");
		holder.contacts.setText("联系人："+item.getContacts());

		// A new listener on every bind, because a recycled row must open the item it now shows,
		// not the one it was inflated for.
		convertView.setOnClickListener(new PublicityActivityClickListener(this, item));

		return convertView;
	}
}
