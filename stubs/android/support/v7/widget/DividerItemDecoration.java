// Stand-in for the old support library's DividerItemDecoration: the same as androidx's, which does the work.
package android.support.v7.widget;

import android.content.Context;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
