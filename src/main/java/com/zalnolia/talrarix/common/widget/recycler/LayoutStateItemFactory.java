/*
 * Builds a footer item for a list that shows one of three stacked layouts, chosen by an integer
 * state. createHolder puts the three views into one FrameLayout, and bindHolder shows exactly one
 * of them for states 1, 2 and 3. The views are built from the ids given to create: loading, retry,
 * then end. Callers change the state with setState and then have the item rebound. In state 2, a
 * click on the shown view forwards to the listener's onLoadMoreRetry.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import recycler.RecyclerItem;

public class LayoutStateItemFactory implements RecyclerItem {
    private int firstLayoutId;
    private int secondLayoutId;
    private int thirdLayoutId;
    /**
     * Starts at 1, so a new item shows the first layout until setState picks another. Only the
     * values 1, 2 and 3 change what bindHolder shows.
     */
    private int state = 1;
    private FrameLayout container;
    private RecyclerAdapter.LoadMoreListener listener;
    private View firstView;
    private View secondView;
    private View thirdView;

    private LayoutStateItemFactory(int firstLayoutId, int secondLayoutId, int thirdLayoutId) {
        this.firstLayoutId = firstLayoutId;
        this.secondLayoutId = secondLayoutId;
        this.thirdLayoutId = thirdLayoutId;
    }

    private void onThirdClicked(View view) {
        if (listener != null) {
            listener.onLoadMoreRetry();
        }
    }

    public static LayoutStateItemFactory create(int loadingLayoutId, int retryLayoutId, int endLayoutId) {
        return new LayoutStateItemFactory(loadingLayoutId, retryLayoutId, endLayoutId);

    }

    @Override
    public RecyclerHolder createHolder(ViewGroup parent) {
        // Built again whenever the previous container is still attached to a parent.
        if (this.container == null || this.container.getParent() != null) {
            this.container = new FrameLayout(parent.getContext());
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Children are added in a fixed order that bindHolder depends on: index 0 is the first
            // layout, 1 the second and 2 the third. Each inflate passes parent only so the view
            // gets matching layout params, and it does not attach the view.
            this.container.addView(this.firstView == null ? inflater.inflate(firstLayoutId, parent, false) : this.firstView);
            this.container.addView(this.secondView == null ? inflater.inflate(secondLayoutId, parent, false) : this.secondView);
            this.container.addView(this.thirdView == null ? inflater.inflate(thirdLayoutId, parent, false) : this.thirdView);
        }
        // When the container is reused, a new holder wraps the same container, so its children
        // keep whatever visibility the last bind gave them.
        return RecyclerHolder.fromView(this.container);
    }

    @Override
    public void bindHolder(RecyclerHolder holder) {
        // This cast holds only for holders from createHolder, whose item view is the container.
        FrameLayout frameLayout = (FrameLayout) holder.itemView;
        if (getState() == 1) {
            frameLayout.getChildAt(0).setVisibility(View.VISIBLE);
            frameLayout.getChildAt(1).setVisibility(View.GONE);
            frameLayout.getChildAt(2).setVisibility(View.GONE);
        } else if (getState() == 2) {
            frameLayout.getChildAt(0).setVisibility(View.GONE);
            frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
            frameLayout.getChildAt(2).setVisibility(View.GONE);
            // Only child 1 is made clickable. Its click calls onLoadMoreRetry when a listener is
            // set.
            frameLayout.getChildAt(1).setOnClickListener(this::onThirdClicked);
        } else if (getState() == 3) {
            frameLayout.getChildAt(0).setVisibility(View.GONE);
            frameLayout.getChildAt(1).setVisibility(View.GONE);
            frameLayout.getChildAt(2).setVisibility(View.VISIBLE);
        }
    }

    public int getState() {
        return state;
    }

    public void setListener(RecyclerAdapter.LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value. The views change on the next bindHolder, so the adapter must rebind
     * this item before the new state shows.
     */
    public void setState(int state) {
        this.state = state;
    }

}
