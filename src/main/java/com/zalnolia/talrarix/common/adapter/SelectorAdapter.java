/*
 * Shows a list of ContentModel items with single selection. bindItem gives the row whose position
 * equals selectedPosition a visible check icon and a different background, and it wires each row's
 * click to onItemClick. A click stores the new position, rebinds every row, and reports the item
 * to itemClickListener only after a 300 ms timer. Any timer still pending is disposed first, so a
 * quick run of taps reports just the last one. selectedPosition starts at -1, which matches no
 * row, and setSelectedPosition changes it without redrawing.
 */
package com.zalnolia.talrarix.common.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;

import java.util.concurrent.TimeUnit;

import app.observer.SafeObserver;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class SelectorAdapter<T extends ContentModel> extends TitleAdapter<T> {
    /**
     * Holds -1 for no selection. It is compared with the position passed to bindItem, so it must
     * use the same positions for the mark to appear.
     */
    private int selectedPosition = -1;
    /**
     * Holds the pending 300 ms report from the most recent click and is replaced on every click.
     */
    private Disposable disposable;

    public SelectorAdapter() {
        super(null);
    }

    public SelectorAdapter(TitleScrollListener<T> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return 2131559955;
    }

    @Override
    protected int getHeaderLayoutId() {
        return 2131559956;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, T data, int position) {
        holder.setText(R.id.tv_content, data.getContent());
        if (selectedPosition == position) {
            holder.setVisibility(R.id.iv_choose, View.VISIBLE);
            holder.setBackgroundResource(R.id.ll_content, 2131099715);
        } else {
            holder.setVisibility(R.id.iv_choose, View.GONE);
            holder.setBackgroundResource(R.id.ll_content, 2131099730);
        }
        // The lambda captures the position, holder and data of this bind, so a click reports the
        // values the row had when it was last bound.
        holder.setOnClickListener2(R.id.ll_content, view -> onItemClick(position, holder, data, view));
    }

    private void onItemClick(int position, RecyclerHolder holder, T item, View view) {
        // An earlier subscription still running is disposed, so only the latest click is
        // reported.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        selectedPosition = position;
        // Rebinds every row, so the old selection loses its mark and the new one gains it. For
        // example, moving from 2 to 5 restyles both rows.
        notifyDataSetChanged();
        // report the click after 300 ms; a newer click cancels the pending one
        disposable = ObservableUtils.subscribeSafely(
                this,
                Flowable.timer(300L, TimeUnit.MILLISECONDS),
                new SafeObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(holder, item, position);
                    }
                });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Uses the same key, this adapter, that onItemClick passes to subscribeSafely, and runs
        // before the superclass detach.
        ObservableUtils.disposeAll(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the value. Rows already on screen keep their old look until the caller calls
        // notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }
}
