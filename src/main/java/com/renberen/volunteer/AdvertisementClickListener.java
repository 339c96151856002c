/*
 * Opens the article detail screen for the clicked advertisement page, passing the article's id
 * under the "id" extra.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class AdvertisementClickListener implements View.OnClickListener {
    private final int position;
    final AdvertisementFragment.MyAdapter adapter;

    AdvertisementClickListener(AdvertisementFragment.MyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), ArticleDetailActivity.class);
        // The position is reduced modulo the number of page views, so positions past the last page
        // wrap around; e.g. with 3 page views, position 4 selects article 1.
        intent.putExtra("id", adapter.fragment.articles.get(position % adapter.fragment.pageViews.length).getId());
        adapter.fragment.getActivity().startActivity(intent);
    }
}
