// Stand-in for the old support library's LinearSmoothScroller: the same as androidx's, which does the work.
package android.support.v7.widget;

import android.content.Context;

public class LinearSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

    public LinearSmoothScroller(Context context) {
        super(context);
    }
}
