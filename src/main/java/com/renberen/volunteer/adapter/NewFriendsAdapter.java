/*
 * Lists pending friend requests, each with agree and reject buttons. getView binds a row and
 * attaches an AgreeListener and a RejectListener for that row's Friend. Each listener stores an
 * ApiManager in apiManager, registers this adapter, and sends its request. onResponse then shows
 * the server message and asks the host activity to reload.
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

import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Friend;
import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.List;

public class NewFriendsAdapter extends BaseAdapter implements ResponseListener {

	private List<Friend> friends;
	private LayoutInflater inflater;

	/**
	 * Stays null until an agree or reject button has been pressed; onResponse depends on it being
	 * set by then.
	 */
	ApiManager apiManager;
	
	/**
	 * Must implement NewFriendsCallback, because onResponse casts it to that interface.
	 */
	Activity activity;

	public NewFriendsAdapter(Activity act) {

		inflater = LayoutInflater.from(act);

		activity = act;

	}

	public void setFriends(List<Friend> friends) {
		this.friends = friends;
		this.notifyDataSetChanged();
	}

	@Override
	public void onResponse(short requestId) {
		switch(requestId){
			case 805:{
				Toast.makeText(activity, apiManager.getAgreeRes().getMessage(),
						Toast.LENGTH_SHORT).show();
				
				((NewFriendsCallback)activity).onDataChanged();
				break;
			}
			case 806:{
				Toast.makeText(activity, apiManager.getRejectRes().getMessage(),
						Toast.LENGTH_SHORT).show();
				
				((NewFriendsCallback)activity).onDataChanged();
				break;
			}
		}
		
	}
	
	@Override
	public int getCount() {
		// Zero rows while no list has been set, so getView never sees a null list.
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Friend.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewFriendViewHolder holder;
		
		// Child views are looked up only when a row is first inflated; reused rows take the holder
		// from their tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.newfriends_item, null);

			holder = new NewFriendViewHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.addTimeView = (TextView) convertView
					.findViewById(R.id.addTime);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.pic);
			holder.agreeButton = (TextView) convertView.findViewById(R.id.agree);
			holder.rejectButton = (TextView) convertView.findViewById(R.id.reject);

			convertView.setTag(holder);

		} else {
			holder = (NewFriendViewHolder) convertView.getTag();
		}

		Friend friend = friends.get(position);

		holder.nameView.setText(friend.getName());
		holder.addTimeView.setText(friend.getAddTime());

		// The picture side is a fifth of the screen width, so 720 px gives 144 px, and
		// ImageLoader2 decodes to the same size.
		int size = StorageHelper.screenWidth*1/5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);

		holder.pictureView.setLayoutParams(params);

		ImageLoader2.loadImage(activity, holder.pictureView, friend.getPicture(), size, size);

		// New listeners on every bind keep the buttons tied to the friend now shown in a recycled
		// row.
		holder.agreeButton.setOnClickListener(new AgreeListener(this,friend));
		holder.rejectButton.setOnClickListener(new RejectListener(this, friend));

		return convertView;

	}

}
