/*
 * Shows a banner carousel of articles. onCreateView registers with the shared ApiManager under
 * request id 701 and asks for the article list. When that reply arrives, onResponse builds one
 * indicator dot, one image view and one title per article, then attaches a pager adapter whose
 * count is effectively endless. Every pager position is reduced modulo the article count, so
 * swiping wraps around in both directions. onPageSelected updates the title and the dots.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Article;
import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.List;

public class AdvertisementFragment extends Fragment implements
		OnPageChangeListener, ResponseListener {
	private ApiManager requestManager;
	private TextView titleText;

	private ViewPager viewPager;

	private View rootView;
	private ViewGroup indicatorLayout;
	private ImageView[] indicators;
	ImageView[] pageViews;
	private String[] titles;
	List<Article> articles;

	/**
	 * Marks only the dot at selectedIndex as focused; all the others are reset to unfocused.
	 */
	private void updateIndicators(int selectedIndex) {
		for (int i = 0; i < indicators.length; i++) {
			if (i == selectedIndex) {
				indicators[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicators[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frame_advertisement, null);

		requestManager = ApiManager.getInstance();
		requestManager.init(this.getActivity(), this, (short) 701);
		requestManager.loadArticles(true, ApiManager.appId);

		indicatorLayout = (ViewGroup) rootView.findViewById(R.id.viewGroup);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		titleText = (TextView) rootView.findViewById(R.id.text);

		return rootView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The raw pager position is reduced to an article index; with 4 articles, position 401
		// selects article 1.
		titleText.setText(titles[position % pageViews.length]);
		updateIndicators(position % pageViews.length);
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 701:
			if (requestManager.getArticleList() != null) {
				articles = ApiManager.getInstance().getArticleList().getData();
				if (articles.size() > 0) {
					// Indicators and pages are built only when at least one article exists, which
					// keeps the modulo by the page count away from zero.
					indicators = new ImageView[articles.size()];
					for (int i = 0; i < indicators.length; i++) {
						ImageView imageView = new ImageView(
								rootView.getContext());
						// Each dot is 10 by 10 pixels.
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								10, 10));
						indicators[i] = imageView;
						if (i == 0)
							indicators[i]
									.setBackgroundResource(R.drawable.page_indicator_focused);
						else
							indicators[i]
									.setBackgroundResource(R.drawable.page_indicator_unfocused);

						indicatorLayout.addView(imageView);
					}

					pageViews = new ImageView[articles.size()];
					titles = new String[articles.size()];
					int i = 0;

					for (Article article : articles) {
						ImageView imageView = new ImageView(
								rootView.getContext());

						pageViews[i] = imageView;
						titles[i] = article.getTitle();
						i++;

						int w = StorageHelper.screenWidth;
						// Each image is screen width by one third of it, and is loaded at that
						// size.
						int h = w * 1 / 3;
						imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
						ImageLoader2.loadImage(this.getActivity(), imageView,
								article.getPicUrl(), w, h);
					}

					MyAdapter adapter = new MyAdapter(this);
					viewPager.setAdapter(adapter);
					viewPager.setOnPageChangeListener(this);
					// Starting at the page count times 100 leaves room to swipe left. With 4
					// articles the pager opens at 400, and 400 % 4 = 0 shows the first article.
					viewPager.setCurrentItem(pageViews.length * 100);
					adapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}

	// Endless pager cycling over the article images
	public static class MyAdapter extends PagerAdapter {

		/**
		 * The adapter reads the fragment's pageViews array directly, so it must be created only
		 * after that array is filled.
		 */
		final AdvertisementFragment fragment;

		public MyAdapter(AdvertisementFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Empty: page views stay attached and are reused, since each image view stands for many
		 * positions.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public int getCount() {
			// An effectively endless count makes the carousel wrap, with positions mapped back by
			// modulo.
			return Integer.MAX_VALUE;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {

			// The listener receives the raw pager position, not the reduced article index.
			fragment.pageViews[position % fragment.pageViews.length]
					.setOnClickListener(new AdvertisementClickListener(this,
							position));

			// addView throws if the view already has a parent, which happens when two live
			// positions share an index; with one article, positions 400 and 401 both map to index
			// 0. The exception is dropped and the same view is returned.
			try {
				((ViewPager) container).addView(
						fragment.pageViews[position % fragment.pageViews.length], 0);
			} catch (Exception e) {
			}

			return fragment.pageViews[position % fragment.pageViews.length];
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are identified by identity with the image view that instantiateItem returned.
			return view == object;
		}
	}

}
