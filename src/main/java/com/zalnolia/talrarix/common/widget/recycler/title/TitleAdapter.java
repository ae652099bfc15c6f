/*
 * Adapter base that wraps each row in a vertical LinearLayout, with a title header above the item
 * view. The header is shown only where a row's title differs from the row before it. On attach it
 * hands itself to its TitleScrollListener and registers that listener, so a sticky title outside
 * the list follows the scroll, and it removes the listener on detach. Subclasses supply the item
 * layout for each view type and bind the item, and they may override the header layout.
 */
package com.zalnolia.talrarix.common.widget.recycler.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import app.item.TitledItem;

public abstract class TitleAdapter<T extends TitledItem> extends RecyclerAdapter<T, RecyclerHolder> {

    /**
     * This may be null. In that case every header stays hidden and no scroll listener is added.
     */
    private TitleScrollListener<T> listener;

    public TitleAdapter(TitleScrollListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        LinearLayout rootView = new LinearLayout(parent.getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is inflated first so it sits above the item. Its layout must contain
        // titleContainer and tvTitle, which convert looks up.
        rootView.addView(LayoutInflater.from(rootView.getContext()).inflate(getHeaderLayoutId(), rootView, false));
        rootView.addView(LayoutInflater.from(rootView.getContext()).inflate(getLayoutId(viewType), rootView, false));
        return RecyclerHolder.fromView(rootView);
    }

    public TitleScrollListener<T> getListener() {
        return listener;
    }

    @Override
    protected void convert(RecyclerHolder helper, final T item, final int position) {
        if (listener != null) {
            if (listener.isEnabled()) {
                // Show title group
                if (position == 0 && listener != null) {
                    // Binding position 0 seeds the sticky title. The title is posted, so it is
                    // applied after the current binding pass.
                    listener.postTitle(item.getTitle());
                }
                // Rows are grouped by consecutive titles. With titles A, A, B the header is shown
                // at positions 0 and 2 and hidden at 1.
                if (position == 0 || !StringUtils.contentEquals2(item.getTitle(), getItem(position - 1).getTitle())) {
                    helper.setVisibility(R.id.titleContainer, View.VISIBLE);
                    helper.setText(R.id.tvTitle, item.getTitle());
                } else {
                    helper.setVisibility(R.id.titleContainer, View.GONE);
                }
                helper.setOnClickListener2(R.id.titleContainer, v -> onHeaderClick(v));
            } else {
                helper.setVisibility(R.id.titleContainer, View.GONE);
            }
        } else {
            helper.setVisibility(R.id.titleContainer, View.GONE);
        }
        bindItem(helper, item, position);
    }

    private static void onHeaderClick(View v) {
    }

    protected int getHeaderLayoutId() {
        return R.layout.common_content_item_name;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (listener != null) {
            // This gives the listener the adapter, so onScrolled can read item titles and the data
            // count.
            listener.setAdapter(this);
            recyclerView.addOnScrollListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
        }
    }

    protected abstract int getLayoutId(int pos);

    protected abstract void bindItem(RecyclerHolder helper, final T item, final int position);
}
