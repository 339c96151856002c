/*
 * Lists pending friend requests for ApiManager.infoId. onCreate registers with the shared
 * ApiManager and requests the list; response 803 hands the data to the adapter and swaps the
 * progress bar for the list. When the adapter reports a change through onDataChanged, the activity
 * registers again and reloads the whole list.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.renberen.volunteer.adapter.NewFriendsAdapter;
import com.renberen.volunteer.adapter.NewFriendsCallback;
import com.renberen.volunteer.model.Friend;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.List;

public class NewFriendsListActivity extends Activity implements NewFriendsCallback, ResponseListener
{
	private ProgressBar progressBar;
	private ListView listView;
	private NewFriendsAdapter adapter;
	private List<Friend> friends;

	ImageView backButton;

	private ApiManager requestManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newfriends);

		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new NewFriendsAdapter(this);

		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		// The list stays hidden until this request's 803 response arrives.
		requestManager.loadNewFriends(false, ApiManager.infoId);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new NewFriendsBackTouchListener(this));
	}

	@Override
	public void onDataChanged()
	{
		// Registers again first, since another screen may have registered itself on the shared
		// manager.
		requestManager.init(this, this);
		requestManager.loadNewFriends(false, ApiManager.infoId);
	}

	@Override
	public void onResponse(short requestId)
	{
		switch (requestId)
		{
			// Any other request id is ignored.
			case 803:
			{
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				friends = requestManager.getNewFriendsRes().getData();
				adapter.setFriends(friends);

				break;
			}
		}
	}
}
