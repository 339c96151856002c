/*
 * Runs the app's main screen, which has a title bar, four bottom tabs and a content area whose
 * fragment is swapped by transactions. onCreate binds every view first, then calls showIndexTab,
 * then attaches listener objects that each receive this activity. showIndexTab resets all four
 * tabs with resetTabColors, highlights the index tab and puts a new IndexFragment in the content
 * area. An area picked in another screen comes back through onActivityResult, is stored in
 * ApiManager's static fields and in preferences, and the index tab is rebuilt with it. The back
 * key exits the app only on a second press within two seconds.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.display.PrefsHelper;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.VolunteerApi;

public class MainActivity extends FragmentActivity
{
	private LinearLayout indexTab;
	private LinearLayout findTab;
	private LinearLayout myTab;
	private LinearLayout moreTab;
	private ImageView indexIcon;
	/**
	 * These views and the ones below have no modifier, so they are package-private and other
	 * classes in this package can reach them.
	 */
	ImageView findIcon;
	ImageView myIcon;
	ImageView moreIcon;
	private TextView indexText;
	TextView findText;
	TextView myText;
	TextView moreText;

	ImageView leftButton;
	TextView topTitle;
	LinearLayout areaLayout;
	ImageView areaPic;
	private TextView areaText;
	LinearLayout leftDropdown;
	private TextView activitiesSearch;
	TextView businessCard;
	TextView signButton;
	
	ImageView onelineImage;
	ImageView twolineImage;

	/**
	 * Set to true each time showIndexTab runs; package-private, so other classes in the package
	 * can read or change it.
	 */
	boolean selected = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Only result code 601 carries an area choice; the request code is not checked, and the
		// AREAID and AREANAME extras are read from the returned intent.
		if (resultCode == 601)
		{
			ApiManager.appId = intent.getStringExtra("AREAID");
			ApiManager.province = intent.getStringExtra("AREANAME");
			
			// The pair is kept in the shared static fields for the running app and is also saved
			// through PrefsHelper.
			PrefsHelper.saveAreaPrefs(this, ApiManager.appId, ApiManager.province);

			// Rebuilding the index tab makes areaText show the new province and gives the content
			// area a fresh IndexFragment.
			showIndexTab();
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
		{
			// The first press always shows the toast because lastBackTime starts at 0; for
			// example, a press at 10000 ms shows it and stores 10000, and a press at 11500 ms
			// (1500 ms later) exits.
			if ((System.currentTimeMillis() - lastBackTime) > 2000)
			{
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			}
			else
			{
				// Shuts down the VolunteerApi singleton before the activity finishes and
				// System.exit ends the process.
				VolunteerApi.getInstance().shutdown();
				MainActivity.this.finish();
				System.exit(0);
			}

			// Returning true consumes every back press, so the default back handling never
			// finishes the activity on the first press.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private long lastBackTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		leftButton = (ImageView) findViewById(R.id.left);
		topTitle = (TextView) findViewById(R.id.topTitle);
		areaLayout = (LinearLayout) findViewById(R.id.area);
		areaPic = (ImageView) findViewById(R.id.areaPic);
		areaText = (TextView) findViewById(R.id.areaText);
		leftDropdown = (LinearLayout) findViewById(R.id.leftDropdown);
		onelineImage = (ImageView) findViewById(R.id.oneline);
		twolineImage = (ImageView) findViewById(R.id.twoline);
		
		indexTab = (LinearLayout) findViewById(R.id.index);
		findTab = (LinearLayout) findViewById(R.id.find);
		myTab = (LinearLayout) findViewById(R.id.my);
		moreTab = (LinearLayout) findViewById(R.id.more);
		indexIcon = (ImageView) findViewById(R.id.indexImg);
		findIcon = (ImageView) findViewById(R.id.findImg);
		myIcon = (ImageView) findViewById(R.id.myImg);
		moreIcon = (ImageView) findViewById(R.id.moreImg);
		indexText = (TextView) findViewById(R.id.indexText);
		findText = (TextView) findViewById(R.id.findText);
		myText = (TextView) findViewById(R.id.myText);
		moreText = (TextView) findViewById(R.id.moreText);

		// Called only after every view above is bound, because showIndexTab writes to those
		// fields.
		showIndexTab();
		
		indexTab.setOnClickListener(new MainHomeClickListener(this));
		findTab.setOnClickListener(new FindTabClickListener(this));
		myTab.setOnClickListener(new MyTabClickListener(this));
		moreTab.setOnClickListener(new MoreTabClickListener(this));

		leftButton.setOnTouchListener(new MainMenuTouchListener(this));

		activitiesSearch = (TextView) findViewById(R.id.activitiesSearch);
		activitiesSearch.setOnClickListener(new MainSearchClickListener(this));

		businessCard = (TextView) findViewById(R.id.businessCard);
		businessCard.setOnClickListener(new MainBusinessCardClickListener(this));

		signButton = (TextView) findViewById(R.id.sign);
		signButton.setOnClickListener(new MainScanClickListener(this));

		areaLayout.setOnTouchListener(new MainAreaTouchListener(this));
	}

	/**
	 * Shows the area selector and left button, hides the dropdown and sets the title, then resets
	 * all tab styles before highlighting the index tab, so exactly one tab looks selected.
	 */
	final void showIndexTab()
	{
		areaText.setText(ApiManager.province);
		leftButton.setVisibility(View.VISIBLE);
		topTitle.setText("首 页");
		areaLayout.setVisibility(View.VISIBLE);
		leftDropdown.setVisibility(View.GONE);
		selected = true;

		resetTabColors();
		indexIcon.setBackgroundResource(R.drawable.index_press);
		indexText.setTextColor(getResources().getColor(R.color.orange));

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content, new IndexFragment());
		// commitAllowingStateLoss does not throw when the activity's state is already saved, which
		// can happen when this runs from onActivityResult; the replacement may then be lost if the
		// activity is restored.
		transaction.commitAllowingStateLoss();

	}

	/**
	 * Puts all four tabs back to their normal icon and black text; a caller then highlights the
	 * chosen tab.
	 */
	final void resetTabColors()
	{
		indexIcon.setBackgroundResource(R.drawable.index_normal);
		findIcon.setBackgroundResource(R.drawable.find_normal);
		myIcon.setBackgroundResource(R.drawable.my_normal);
		moreIcon.setBackgroundResource(R.drawable.more_normal);

		indexText.setTextColor(getResources().getColor(R.color.black));
		findText.setTextColor(getResources().getColor(R.color.black));
		myText.setTextColor(getResources().getColor(R.color.black));
		moreText.setTextColor(getResources().getColor(R.color.black));
	}
}
