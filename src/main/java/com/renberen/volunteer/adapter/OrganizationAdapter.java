/*
 * Shows organizations as rows with a name, setup date, area and picture. Rows are recycled through
 * an OrganizationViewHolder kept in each row's tag. Pictures load through ImageLoader2 at a fifth
 * of the screen width. Tapping a row starts an OrganizationClickListener that carries the row's
 * Organization.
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

import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Organization;
import com.renberen.volunteer.common.image.ImageLoader2;

import java.util.List;

public class OrganizationAdapter extends BaseAdapter{

	Activity activity;
	private List<Organization> organizations;
	private LayoutInflater inflater;
	
	public OrganizationAdapter(Activity act){
		inflater = LayoutInflater.from(act);
		activity = act;
	}
	
	/**
	 * The list is stored by reference and the list view is told to redraw.
	 */
	public void setOrganizations(List<Organization> organizations){
		this.organizations = organizations;
		this.notifyDataSetChanged();
	}
	
	public int getCount() {
		// Zero rows until setOrganizations has supplied a list.
		return organizations!=null? organizations.size():0;
	}

	public Object getItem(int position) {
		// Returns the position, not the Organization.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		OrganizationViewHolder holder;
		
		if(convertView==null){
			convertView = inflater.inflate(R.layout.organization_item, null);
			holder = new OrganizationViewHolder(this);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.setupDateView = (TextView) convertView.findViewById(R.id.setupDate);
			holder.areaView = (TextView) convertView.findViewById(R.id.areaAllName);
			
			holder.pictureView = (ImageView) convertView.findViewById(R.id.pic);
			
			convertView.setTag(holder);
		}else{
			holder = (OrganizationViewHolder) convertView.getTag();
		}
		
		Organization organization = organizations.get(position);

		holder.nameView.setText(organization.getOrganizationcname());
		// An empty date shows only the label. Any other value is cut to its first ten characters,
		// so it must be at least ten characters long, or substring throws. A null date would
		// already fail at equals.
		if (organization.getSetupDate().equals("")){
			holder.setupDateView.setText("成立日期：" + organization.getSetupDate());
		} else {
        	holder.setupDateView.setText("成立日期：" + organization.getSetupDate().substring(0, 10));
		}
        holder.areaView.setText("地址：" + organization.getAreaAllName());
		
		// For a 720 px wide screen the picture is 144 by 144 px, and the same size is passed to
		// ImageLoader2.
		int size = StorageHelper.screenWidth*1/5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,
				size);
		
		holder.pictureView.setLayoutParams(params);
		
		ImageLoader2.loadImage(activity, holder.pictureView, organization.getPicUrl(), size, size);

		// The listener is rebuilt on every bind so a recycled row opens its current organization.
		convertView.setOnClickListener(new OrganizationClickListener(this,organization));
		return convertView;
	}

	
}
