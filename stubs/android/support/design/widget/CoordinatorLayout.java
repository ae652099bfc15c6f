// Stand-in for the old support library's android.support.design.widget.CoordinatorLayout: the same as androidx.coordinatorlayout.widget.CoordinatorLayout, which does the work.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
