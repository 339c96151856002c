/*
 * Binds a list of Information messages to list rows, loading each sender picture and attached
 * image through the shared ImageLoader and wiring thumbnail, reply and delete listeners per row.
 * The owning fragment decides the row style: an inbox fragment shows sender names and a reply
 * button, any other fragment shows acceptor names with reply hidden. The listeners reach back into
 * this adapter for its fragment and activity. When request 903 reports back through onResponse,
 * the adapter toasts the delete response message and asks the fragment to refresh.
 */
package com.renberen.volunteer.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Information;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.List;

public class InformationAdapter extends BaseAdapter implements ResponseListener {
	/**
	 * Used for the inflater's context, for the dialogs and activities the row listeners start, and
	 * as the Refreshable target after a delete.
	 */
	Fragment fragment = null;
	String listType;
	ApiManager requestManager;
	private LayoutInflater inflater;
	private List<Information> informations;

	public InformationAdapter(Fragment fragment) {
		this.inflater = LayoutInflater.from(fragment.getActivity());
		this.fragment = fragment;
	}

	/**
	 * Replacing the list triggers a full redraw; passing null empties the list because getCount
	 * then reports zero.
	 */
	public void setInformations(List<Information> informations) {
		this.informations = informations;
		notifyDataSetChanged();
	}

	@Override
	public void onResponse(short requestId) {
		// Only request 903 is handled; any other id is ignored.
		switch (requestId) {
		case 903:
			Toast.makeText(
					fragment.getActivity(),
					requestManager.getDeleteInformationRes().getMessage(),
					Toast.LENGTH_SHORT).show();
			((Refreshable) fragment).refresh();
			break;
		}
	}

	@Override
	public int getCount() {
		return informations != null ? informations.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InformationViewHolder holder = null;
		// A null convertView means a fresh row, so its child views are looked up once and cached
		// in the holder tag; recycled rows reuse that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.information_item, null);
			holder = new InformationViewHolder(this);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.picture);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.senderTime);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.image);
			holder.replyButton = (ImageView) convertView
					.findViewById(R.id.reply);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.delete);
			
			convertView.setTag(holder);
		} else {
			holder = (InformationViewHolder) convertView.getTag();
		}

		// Safe to index because the list only asks for positions below getCount, which is zero
		// when informations is null.
		Information information = informations.get(position);
		
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.cacheOnDisc(true)
		.build();
		ImageLoader.getInstance().displayImage(information.getPicture(), holder.picture,options);
		
		// Avatar is a square one tenth of the screen width, for example 480 / 10 = 48 pixels on
		// the default width.
		int size = 1 * StorageHelper.screenWidth / 10;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		holder.picture.setLayoutParams(params);

		holder.timeView.setText(information.getSenderTime());
		
		holder.contentView.setText(information.getContent());
		
		DisplayImageOptions options2 = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.cacheOnDisc(true)
		.build();
		ImageLoader.getInstance().displayImage(information.getImage(), holder.thumbnail,options2);
		
		
		// Thumbnail is a square a quarter of the screen width, for example 480 / 4 = 120 pixels.
		int size2 = 1 * StorageHelper.screenWidth / 4;
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(size2, size2);
		holder.thumbnail.setLayoutParams(params2);
		
		
		// Listeners are rebuilt on every bind so a recycled row always acts on its current item,
		// not the one it first showed.
		holder.thumbnail.setOnClickListener(new InformationPictureClickListener(this,information));
		
		
		// The row style is chosen by comparing the fragment's fully qualified class name, so
		// renaming or moving that fragment class silently switches rows to the other style.
		if (fragment.getClass().getName().equals("com.renberen.volunteer.InboxListFragment")) {
			listType = "1";
			holder.nameView.setText(information.getSenderName());
			holder.replyButton.setVisibility(View.VISIBLE);
			holder.replyButton.setOnClickListener(new ReplyClickListener(this,information));
		} else {
			listType = "2";
			holder.nameView.setText(information.getAcceptorName());
			// Reply is hidden outright rather than left with a stale listener from a recycled
			// inbox row.
			holder.replyButton.setVisibility(View.GONE);
		}
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this,information));
		return convertView;
	}
}
