// Stand-in for BaseRecyclerViewAdapterHelper's SimpleLoadMoreView (the library is not served by Maven Central).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The plain load-more row: a spinner with "Loading...", a retry text and an end text, built in code. */
public class SimpleLoadMoreView extends LoadMoreView {
    private static final int ID_LOADING = 0x0c4a0001;
    private static final int ID_FAIL = 0x0c4a0002;
    private static final int ID_END = 0x0c4a0003;

    /**
     * Builds the row in code, 40dp tall, with fixed English texts, whereas the library's
     * SimpleLoadMoreView inflates its own layout resource and string resources.
     */
    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(ID_LOADING);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        loading.addView(text(context, "Loading..."));
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = text(context, "Load failed, tap to retry");
        fail.setId(ID_FAIL);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = text(context, "No more data");
        end.setId(ID_END);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    protected int getLoadingViewId() {
        return ID_LOADING;
    }

    @Override
    protected int getLoadFailViewId() {
        return ID_FAIL;
    }

    @Override
    protected int getLoadEndViewId() {
        return ID_END;
    }
}
