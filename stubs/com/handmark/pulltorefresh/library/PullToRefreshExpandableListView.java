// Stand-in for Android-PullToRefresh's PullToRefreshExpandableListView (the library is not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** Pull to refresh around an ExpandableListView. */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshExpandableListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // A plain ExpandableListView; the library uses its own subclass that also handles the
        // empty view and over-scrolling.
        ExpandableListView listView = attrs == null ? new ExpandableListView(context) : new ExpandableListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
