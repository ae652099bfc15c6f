/*
 * An ExpandableListView that measures itself tall enough to show every visible group and child row
 * at once, instead of scrolling inside a fixed height.
 */
package com.neu.airchina.refund.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {

	public CustomExpandableListView(Context context) {
		super(context);
	}

	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 展开全部内容，不使用滚动
		int heightSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		// Integer.MAX_VALUE >> 2 is the largest size that fits the 30-bit size part of a
		// MeasureSpec, so AT_MOST with it lets the list report its full content height.
		super.onMeasure(widthMeasureSpec, heightSpec);
	}

}
