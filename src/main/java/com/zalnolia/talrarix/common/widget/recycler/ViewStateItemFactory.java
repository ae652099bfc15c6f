/*
 * Builds an empty-list item that shows one of three views handed to create, picked by an integer
 * state. createHolder builds the holding FrameLayout once and adds the three views in order, and
 * later calls reuse it. bindHolder shows only child 0, 1 or 2 for states 1, 2 and 3. In state 2, a
 * tap on child 1 goes to the listener's onEmptyClick; in state 3, a tap on child 2 goes to
 * onEmptyRetry. Callers set the state and then rebind the item for it to show.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import recycler.RecyclerItem;

public class ViewStateItemFactory implements RecyclerItem {
    private int firstLayoutId;
    private int secondLayoutId;
    private int thirdLayoutId;
    /**
     * Starts at 1, so the first view shows until setState is called. Values other than 1, 2 and 3
     * leave visibility as the last bind set it.
     */
    private int state = 1;
    private FrameLayout container;
    private View firstView;
    private View secondView;
    private View thirdView;
    /**
     * Optional. With no listener set, taps on the shown views do nothing.
     */
    private RecyclerAdapter.EmptyStateListener listener;

    private ViewStateItemFactory(View firstView, View secondView, View thirdView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }


    public static ViewStateItemFactory create(View loadingView, View retryView, View emptyView) {
        return new ViewStateItemFactory(loadingView, retryView, emptyView);

    }

    private void onFirstClicked(View view) {
        if (listener != null) {
            listener.onEmptyClick();
        }
    }

    private void onSecondClicked(View view) {
        if (listener != null) {
            listener.onEmptyRetry();
        }
    }

    @Override
    public RecyclerHolder createHolder(ViewGroup parent) {
        // The container is built only once and reused afterwards, whether or not it is still
        // attached. Each given view therefore gets this one container as its only parent.
        if (this.container == null) {
            this.container = new FrameLayout(parent.getContext());
            // Fills the parent in both directions, so the shown view can take the whole list area.
            this.container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // A view passed to create is added as it is; the layout id is inflated only in its
            // place. The add order fixes the indexes that bindHolder reads.
            this.container.addView(this.firstView == null ? inflater.inflate(firstLayoutId, parent, false) : this.firstView);
            this.container.addView(this.secondView == null ? inflater.inflate(secondLayoutId, parent, false) : this.secondView);
            this.container.addView(this.thirdView == null ? inflater.inflate(thirdLayoutId, parent, false) : this.thirdView);
        }
        return RecyclerHolder.fromView(this.container);
    }

    @Override
    public void bindHolder(RecyclerHolder holder) {
        // Valid only for holders from createHolder, whose item view is the container.
        FrameLayout frameLayout = (FrameLayout) holder.itemView;
        if (getState() == 1) {
            frameLayout.getChildAt(0).setVisibility(View.VISIBLE);
            frameLayout.getChildAt(1).setVisibility(View.GONE);
            frameLayout.getChildAt(2).setVisibility(View.GONE);
        } else if (getState() == 2) {
            frameLayout.getChildAt(0).setVisibility(View.GONE);
            frameLayout.getChildAt(1).setVisibility(View.VISIBLE);
            frameLayout.getChildAt(2).setVisibility(View.GONE);
            // Names are used as they stand: a tap on child 1 reaches onEmptyClick through
            // onFirstClicked.
            frameLayout.getChildAt(1).setOnClickListener(this::onFirstClicked);
        } else if (getState() == 3) {
            frameLayout.getChildAt(0).setVisibility(View.GONE);
            frameLayout.getChildAt(1).setVisibility(View.GONE);
            frameLayout.getChildAt(2).setVisibility(View.VISIBLE);
            // A tap on child 2 reaches onEmptyRetry through onSecondClicked.
            frameLayout.getChildAt(2).setOnClickListener(this::onSecondClicked);
        }
    }

    public int getState() {
        return state;
    }

    public void setListener(RecyclerAdapter.EmptyStateListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        // Only stores the value. The visible child changes when the adapter rebinds this item.
        this.state = state;
    }
}
