// Stand-in for the old support library's android.support.v4.widget.SwipeRefreshLayout: the same as androidx.swiperefreshlayout.widget.SwipeRefreshLayout, which does the work.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
