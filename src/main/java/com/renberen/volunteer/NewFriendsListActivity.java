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

/**
 * List of pending friend requests; rows report changes through onDataChanged.
 */
public class NewFriendsListActivity extends Activity implements NewFriendsCallback, ResponseListener
{
	private ProgressBar progressBar;
	private ListView listView;
	private NewFriendsAdapter adapter;
	private List<Friend> friends;

	ImageView backButton;

	private ApiManager session;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newfriends);

		session = ApiManager.getInstance();
		session.init(this, this);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new NewFriendsAdapter(this);

		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		session.loadNewFriends(false, ApiManager.infoId);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new NewFriendsBackTouchListener(this));
	}

	@Override
	public void onDataChanged()
	{
		// Re-registers as listener before reloading, because the shared ApiManager may be serving
		// another screen.
		session.init(this, this);
		session.loadNewFriends(false, ApiManager.infoId);
	}

	@Override
	public void onResponse(short code)
	{
		switch (code)
		{
			// Reply 803 swaps the spinner for the list.
			case 803:
			{
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				friends = session.getNewFriendsRes().getData();
				adapter.setFriends(friends);

				break;
			}
		}
	}
}
