/*
 * Supplies grid cells from a string array, building a new TextView for each position in a
 * repeating group of four. Position 0 of each group is a 100 px GridItemTextView with left-aligned
 * text on a fixed background color. Position 1 is a 100 px invisible placeholder, and positions 2
 * and 3 are visible 200 px centered cells.
 */
package com.renberen.volunteer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TextGridAdapter extends BaseAdapter {
	private String[] items;
	private Context context;

	public TextGridAdapter(Context context, String[] items) {
		this.items = items;
		this.context = context;
	}

	public int getCount() {
		return this.items.length;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the string stored there.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	

	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never used, so every call builds a new view.
		TextView textView;
		// E.g. position 5 gives 5 % 4 == 1, an invisible placeholder; position 6 gives a visible
		// 200 px centered cell.
		if (position % 4 == 0) {
			textView = new GridItemTextView(this, this.context);
			textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 100));
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(20.0F);
			textView.setText(this.items[position]);
			textView.setBackgroundColor(-1996554240);
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else {
			textView = new TextView(this.context);
			textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 200));
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(20.0F);
			textView.setText(this.items[position]);
			textView.setVisibility(View.VISIBLE);

			if (position % 4 == 1) {
				textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 100));
				// INVISIBLE rather than GONE keeps the 100 px slot occupied in the grid.
				textView.setVisibility(View.INVISIBLE);
			}

			textView.setGravity(Gravity.CENTER);
		}
		return textView;
	}
}
