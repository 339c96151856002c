/*
 * Lists the user's friends and handles deleting one. getView binds name, hours, dates and a
 * picture into each row. It then attaches delete and detail listeners that carry the row's Friend.
 * The delete path runs through FriendDeleteListener and FriendDeleteConfirmListener. The confirm
 * listener stores an ApiManager in apiManager and registers this adapter as its response listener.
 * When the response arrives, onResponse shows the server message and tells the host activity to
 * reload.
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

public class FriendsAdapter extends BaseAdapter implements ResponseListener{
	
	/**
	 * Set by FriendDeleteConfirmListener just before a request is sent; it stays null until a
	 * delete has been confirmed.
	 */
	ApiManager apiManager;
	
	/**
	 * Must be an activity that implements FriendsCallback, because onResponse casts it to that
	 * interface.
	 */
	Activity activity;
	
	
	private List<Friend> friends;
	private LayoutInflater inflater;


	public FriendsAdapter(Activity act) {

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
			case 807:{
				Toast.makeText(activity,
						apiManager.getFriendDeleteRes().getMessage(),
						Toast.LENGTH_SHORT).show();
				
				((FriendsCallback)activity).onDataChanged();
				break;
			}
		}
		
	}

	@Override
	public int getCount() {
		// Reports no rows while friends is null, so getView is not reached before setFriends is
		// called.
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Friend object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FriendViewHolder holder;
		
		// A row is inflated and its holder filled only once; after that the holder comes back from
		// the recycled view's tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.myfriends_item, null);

			holder = new FriendViewHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.serviceTimeView = (TextView) convertView.findViewById(R.id.timeLength);
			holder.registerTimeView = (TextView) convertView.findViewById(R.id.regTime);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.pic);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.del);
			holder.addTimeView = (TextView) convertView.findViewById(R.id.addFriendTime);

			convertView.setTag(holder);

		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}

		Friend friend = friends.get(position);

		// Each text gets a fixed Chinese label; a service time of 12 shows as the label, then 12,
		// then the hours unit.
		holder.nameView.setText("姓名：" + friend.getName());
		holder.serviceTimeView.setText("服务时长：" + friend.getTimeLength() + "小时");
		holder.registerTimeView.setText("注册日期：" + friend.getRegTime());
		holder.addTimeView.setText(friend.getAddFriendTime()+" 成为好友");
		
		// The picture side is a fifth of the screen width; for example, 720 px gives 144 px. The
		// same size is passed to ImageLoader2 for decoding.
		int size = StorageHelper.screenWidth*1/5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);

		holder.pictureView.setLayoutParams(params);

		ImageLoader2.loadImage(activity, holder.pictureView, friend.getPicture(), size, size);
		
		// Both listeners are created anew on each bind, so a recycled row acts on its current
		// friend.
		holder.deleteView.setOnClickListener(new FriendDeleteListener(this,friend));
		convertView.setOnClickListener(new FriendDetailListener(this,friend));
		
		return convertView;

	}
	
	
	

}
