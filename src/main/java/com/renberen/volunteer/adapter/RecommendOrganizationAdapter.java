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
import com.renberen.volunteer.model.Organization;
import com.renberen.volunteer.common.image.ImageLoader2;

import java.util.List;

/**
 * Adapter for recommended organizations, showing a name and a square picture; a null list counts
 * as zero rows.
 */
public class RecommendOrganizationAdapter extends BaseAdapter {

	/**
	 * Holds the data items for this {@link BaseAdapter}.
	 */
	private List<Organization> organizations;

	/**
	 * Holds the {@link LayoutInflater} to create view items.
	 */
	private LayoutInflater inflater;

	Activity activity;

	// Constructors
	public RecommendOrganizationAdapter(final Activity activity) {
		super();

		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	/**
	 * Method for swapping the data items for this {@link BaseAdapter}.
	 * 
	 */
	public void setOrganizations(final List<Organization> organizations) {
		// Stored by reference; later changes to the list need another notifyDataSetChanged.
		this.organizations = organizations;
		notifyDataSetChanged();
	}

	// View Adapter API
	@Override
	public int getCount() {
		return organizations != null ? organizations.size() : 0;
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

		RecommendOrganizationViewHolder holder;

		// Create a new view with a new view holder.

		if (convertView == null) {
			// Inflated without a parent, so the root's XML layout attributes are ignored.
			convertView = inflater.inflate(
					R.layout.recommend_organization_item, null);
			holder = new RecommendOrganizationViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.name);

			holder.pic = (ImageView) convertView.findViewById(R.id.pic);

			convertView.setTag(holder);
		} else {

			// Recycle existing view objects.

			holder = (RecommendOrganizationViewHolder) convertView.getTag();
		}

		// Update view.
		Organization item = organizations.get(position);

		holder.name.setText(item.getName());
		// The picture is a square a fifth of the screen wide, e.g. 1080 px gives 216 x 216;
		// integer division rounds down.
		int pic_width = StorageHelper.screenWidth * 1 / 5;
		// These params assume the picture's parent in the layout is a LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pic_width, pic_width); 
		holder.pic.setLayoutParams(params);
		ImageLoader2.loadImage(this.activity,holder.pic, item.getPicUrl(), pic_width, pic_width);
	
		// Rebuilt on every bind so a recycled row opens the organization it currently shows.
		convertView.setOnClickListener(new RecommendOrganizationClickListener(this, item));

		return convertView;
	}
}
