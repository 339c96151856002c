/*
 * Lists volunteers, and each row's action controls depend on the adapter mode and the volunteer's
 * state. The adapter is also the ResponseListener for the check requests that the agree and reject
 * listeners send through requestManager. onResponse picks the matching result getter by request
 * id, shows its message, and calls refresh on the hosting activity. Until setVolunteers supplies a
 * list, getCount reports no rows.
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
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.List;

public class VolunteerAdapter extends BaseAdapter implements ResponseListener {

	/**
	 * Holds the data items for this {@link BaseAdapter}.
	 */
	private List<Volunteer> volunteers;

	/**
	 * Holds the {@link LayoutInflater} to create view items.
	 */
	private LayoutInflater inflater;

	Activity activity;
	/**
	 * Stays null until a row's agree or reject listener assigns ApiManager.getInstance() and
	 * initialises it with this adapter, and onResponse reads every result through it.
	 */
	ApiManager requestManager;
	// 0 shows add/verification views; otherwise agree/reject buttons, and 2 also allows delete
	int mode=0;
	/**
	 * Sent only by checkActivityUser calls outside mode 2; the shorter constructor never sets it.
	 */
	String activityId="";

	// Constructors
	public VolunteerAdapter(final Activity activity,int mode) {
		super();

		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.mode=mode;
	}
	/**
	 * This constructor stores an activityId, which is needed when rows approve or reject users of
	 * one activity outside mode 2.
	 */
	public VolunteerAdapter(final Activity activity,int mode,String activityId) {
		super();

		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.mode=mode;
		this.activityId = activityId;
	}

	/**
	 * Method for swapping the data items for this {@link BaseAdapter}.
	 * 
	 */
	public void setVolunteers(final List<Volunteer> volunteers) {
		// The list is kept as given, not copied, and notifyDataSetChanged makes the list view ask
		// for the count and rows again.
		this.volunteers= volunteers;
		notifyDataSetChanged();
	}
	@Override
	public void onResponse(short requestId) {
		// Request id 207 reads the activity user check result, 405 the organization volunteer
		// check, 406 the organization volunteer delete and 804 the add friend result. Any other id
		// is ignored.
		switch (requestId) {
		case 207:
			// The next line casts the host activity to RefreshListener, so an activity that does
			// not implement it makes this throw ClassCastException.
			Toast.makeText(activity, this.requestManager.getActivityUserCheckRes().getMessage(), Toast.LENGTH_SHORT).show();
			((RefreshListener)activity).refresh();
			break;
		case 405:
			Toast.makeText(activity, this.requestManager.getOrgVolunteerCheckRes().getMessage(), Toast.LENGTH_SHORT).show();
			((RefreshListener)activity).refresh();
			break;
		case 406:
			Toast.makeText(activity, this.requestManager.getOrgVolunteerDeleteRes().getMessage(), Toast.LENGTH_SHORT).show();
			((RefreshListener)activity).refresh();
			break;
		case 804:
			Toast.makeText(activity, this.requestManager.getAddFriendResult().getMessage(), Toast.LENGTH_SHORT).show();
			((RefreshListener)activity).refresh();
			break;
		}
		
	}

	// View Adapter API
	@Override
	public int getCount() {
		// A list that was never set gives zero rows, so getView is not called against a null list.
		return volunteers != null ? volunteers.size() : 0;
	}
	@Override
	public Object getItem(final int position) {
		// Returns the position boxed as an Integer, not the Volunteer, so callers must index the
		// list themselves.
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

		VolunteerViewHolder holder;

		// Create a new view with a new view holder.

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.volunteer_item, null);
			holder = new VolunteerViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.registrationDate=(TextView) convertView.findViewById(R.id.zcrq);

			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.agree=(TextView) convertView.findViewById(R.id.agree);
			holder.reject=(TextView) convertView.findViewById(R.id.reject);
			holder.del=(TextView) convertView.findViewById(R.id.del);
			holder.verification=(TextView) convertView.findViewById(R.id.verification);
			holder.add =(ImageView) convertView.findViewById(R.id.add);
			holder.addFriendTime =(TextView) convertView.findViewById(R.id.addFriendTime);
			
			// The tag keeps the holder with the row so recycled rows reuse the view lookups.
			convertView.setTag(holder);
		} else {

			// Recycle existing view objects.

			holder = (VolunteerViewHolder) convertView.getTag();
		}

		// Update view.
		Volunteer item = volunteers.get(position);
		holder.name.setText("姓名："+item.getZyzname());
		holder.registrationDate.setText("注册日期："+item.getZcrq());

		// Loads the picture with Universal Image Loader, stretched to exactly fill the view and
		// cached on disk.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
		.displayImage(item.getPicUrl(), holder.pic,new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.cacheOnDisc(true)
		.build());
		
		// Integer math sizes the square picture; for example, a screen width of 1080 gives 1080 *
		// 1 / 5 = 216, and a width of 1083 also gives 216.
		int pic_width = StorageHelper.screenWidth * 1 / 5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pic_width, pic_width); 
		holder.pic.setLayoutParams(params);
		
		
		// This listener's onClick is empty, so clicking the row body has no effect.
		convertView.setOnClickListener(new VolunteerClickListener(this));
		
		// Mode 0 hides agree, reject and delete. Every visibility below is set in both branches
		// because a recycled row keeps the settings of its previous item.
		if(mode==0){
			holder.agree.setVisibility(View.GONE);
			holder.reject.setVisibility(View.GONE);
			holder.del.setVisibility(View.GONE);
			
			// Only state 3 shows the add button.
			if(item.getState()==3){
				holder.add.setVisibility(View.VISIBLE);
			}else{
				holder.add.setVisibility(View.GONE);
			}
			
			// Only state 2 shows the verification label and the request time line, for example the
			// time followed by " 申请加为好友".
			if(item.getState()==2){
				holder.verification.setVisibility(View.VISIBLE);
				holder.addFriendTime.setVisibility(View.VISIBLE);
				holder.addFriendTime.setText(item.getAddFriendTime()+" 申请加为好友");
			}else{
				holder.verification.setVisibility(View.GONE);
				holder.addFriendTime.setVisibility(View.GONE);
			}
			
			
		}else {
			// In other modes, state 0 shows agree and reject. Any other state hides both and shows
			// delete only in mode 2; for example, mode 1 with state 1 leaves every action view
			// hidden.
			holder.verification.setVisibility(View.GONE);
			holder.addFriendTime.setVisibility(View.GONE);
			holder.add.setVisibility(View.GONE);
			if(item.getState()==0){
				holder.agree.setVisibility(View.VISIBLE);
				holder.reject.setVisibility(View.VISIBLE);
				holder.del.setVisibility(View.GONE);
			}else{
				holder.agree.setVisibility(View.GONE);
				holder.reject.setVisibility(View.GONE);
				if(mode==2){
					holder.del.setVisibility(View.VISIBLE);
				}else{
					holder.del.setVisibility(View.GONE);
				}
			}
		}

		// All four listeners are replaced on each bind, whether visible or not, so a recycled row
		// acts on its current volunteer and not the previous one.
		holder.agree.setOnTouchListener(new AgreeTouchListener(this,holder.agree,item));

		holder.reject.setOnTouchListener(new RejectTouchListener(this,holder.reject,item));
		
		holder.del.setOnTouchListener(new VolunteerDeleteTouchListener(this,holder.del,item));
		
		holder.add.setOnClickListener(new VolunteerJoinClickListener(this,item));
		
		
		return convertView;
	}
}
