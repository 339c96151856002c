package com.renberen.volunteer;

import android.content.Context;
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
		TextView t;
		if (position % 4 == 0) {
			t = new GridItemTextView(this, this.context);
			t.setLayoutParams(new AbsListView.LayoutParams(-1, 100));
			t.setTextColor(-16777216);
			t.setTextSize(20.0F);
			t.setText(this.items[position]);
			t.setBackgroundColor(-1996554240);
			t.setGravity(19);
		} else {
			t = new TextView(this.context);
			t.setLayoutParams(new AbsListView.LayoutParams(-1, 200));
			t.setTextColor(-16777216);
			t.setTextSize(20.0F);
			t.setText(this.items[position]);
			t.setVisibility(View.VISIBLE);

			if (position % 4 == 1) {
				t.setLayoutParams(new AbsListView.LayoutParams(-1, 100));
				t.setVisibility(View.INVISIBLE);
			}

			t.setGravity(17);
		}
		return t;
	}
}
