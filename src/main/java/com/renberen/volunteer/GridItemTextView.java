/*
 * A TextView that measures normally and then measures again with its width forced to the inner
 * width of the static TestActivity.gridView. This lets the cells TextGridAdapter builds at every
 * fourth position span the grid's content area.
 */
package com.renberen.volunteer;

import android.content.Context;
import android.widget.TextView;

class GridItemTextView extends TextView {
	final TextGridAdapter adapter;

	public GridItemTextView(TextGridAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 宽度撑满网格的内容区域
		int widthSize = TestActivity.gridView.getMeasuredWidth()
				- TestActivity.gridView.getPaddingLeft()
				- TestActivity.gridView.getPaddingRight();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
