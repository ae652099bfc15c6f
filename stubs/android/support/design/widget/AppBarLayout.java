// Stand-in for the old support library's android.support.design.widget.AppBarLayout: the same as com.google.android.material.appbar.AppBarLayout, which does the work.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
