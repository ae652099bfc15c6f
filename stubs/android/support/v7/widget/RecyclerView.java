// Stand-in for the old support library's android.support.v7.widget.RecyclerView: the same as androidx.recyclerview.widget.RecyclerView, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemAnimator(new SimpleItemAnimator() {
        });
    }
}
