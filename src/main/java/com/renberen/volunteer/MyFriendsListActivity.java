/*
 * Lists the user's friends and shows a badge with the number of new friend requests. onCreate
 * requests both the count and the list for ApiManager.infoId; response 801 fills the adapter and
 * reveals the list, and response 802 sets the badge. The activity registers itself again with the
 * shared ApiManager before each later reload, whether after returning from another screen with
 * request code 803 or when the adapter reports a change through onDataChanged.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.adapter.FriendsAdapter;
import com.renberen.volunteer.adapter.FriendsCallback;
import com.renberen.volunteer.model.Friend;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.List;

public class MyFriendsListActivity extends Activity implements FriendsCallback, ResponseListener
{
	private ProgressBar progressBar;
	private ListView listView;
	private FriendsAdapter adapter;
	private List<Friend> friends;

	ImageView backButton;
	ImageView addButton;

	private ApiManager requestManager;
	
	private RelativeLayout newFriendsItem;	
	private TextView newNumText;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Other screens call init on the same manager, so this activity registers again before
		// asking for data.
		requestManager.init(this, this);
		
		// Only a return with request code 803 reloads both the count and the list; the result code
		// is not checked.
		if (requestCode == 803)
		{
			requestManager.loadNewFriendsCount(false, ApiManager.infoId);
			requestManager.loadMyFriends(false, ApiManager.infoId);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfriends);
		
		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new FriendsAdapter(this);

		// The list stays hidden behind the progress bar until the first 801 response.
		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		requestManager.loadNewFriendsCount(false, ApiManager.infoId);
		requestManager.loadMyFriends(false, ApiManager.infoId);
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new MyFriendsBackTouchListener(this));
		
		addButton = (ImageView) findViewById(R.id.add);
		addButton.setOnTouchListener(new MyFriendsAddTouchListener(this));
		
		newFriendsItem = (RelativeLayout) findViewById(R.id.newFriends);
		newFriendsItem.setOnClickListener(new MyFriendsNewClickListener(this));
	}

	@Override
	public void onDataChanged()
	{
		// Called through FriendsCallback after a change in the adapter; it reloads only the list,
		// not the new-friend count.
		requestManager.init(this, this);
		requestManager.loadMyFriends(false, ApiManager.infoId);
	}

	@Override
	public void onResponse(short requestId)
	{
		switch (requestId)
		{
			// Replaces the adapter's data with the whole list from the manager each time.
			case 801:
			{
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				friends = requestManager.getMyFriendsRes().getData();
				adapter.setFriends(friends);

				break;
			}
			case 802:
			{
				int count = requestManager.getNewFriendsCountRes().getCount();

				// The badge is shown only for a positive count.
				newNumText = (TextView) findViewById(R.id.newNum);
				if (count > 0)
				{
					newNumText.setVisibility(View.VISIBLE);
					newNumText.setText(count + "");
				}
				else
				{
					newNumText.setVisibility(View.GONE);
				}
				
				break;
			}
		}
	}
}
