/*
 * Generic vlayout DelegateAdapter that keeps one list of items and one row layout, with the
 * LayoutHelper given at construction. Every row is inflated from layoutResId, and binding passes
 * down convert, bindItem and onBindViewHolder2, so a subclass overrides whichever hook it needs.
 * The last hook is empty.
 */
package com.zalnolia.talrarix.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持 DelegateAdapter 的基础适配器,
 * 承担了一般适配器在使用 DelegateAdapter 时模板代码的搬运工作
 */

public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;
    public int layoutResId;
    protected List<T> data;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutResId = layoutResId;
        this.data = data;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        // Replaces the list reference and redraws every row; the list is stored as passed, not
        // copied.
        notifyDataSetChanged();
    }

    public T getItem(int pos) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return data.get(pos);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    /**
     * Hands the row and its view type on to convert, where subclasses fill the holder. The
     * adapters name this hook convert, bindItem or onBindViewHolder2; each hands on to the next.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, position, getItemViewType(position));
    }

    protected void convert(BaseViewHolder holder, int position, int viewType) {
        bindItem(holder, position, viewType);
    }

    protected void bindItem(BaseViewHolder holder, int position, int viewType) {
        onBindViewHolder2(holder, position, viewType);
    }

    protected void onBindViewHolder2(BaseViewHolder holder, int position, int viewType) {
    }


}
