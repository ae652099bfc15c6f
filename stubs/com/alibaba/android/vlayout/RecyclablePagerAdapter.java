/*
 * Stand-in for vlayout's RecyclablePagerAdapter: a ViewPager adapter whose pages are RecyclerView view
 * holders, made by a RecyclerView adapter and kept in a shared pool when a page is removed.
 */
package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclablePagerAdapter<VH extends RecyclerView.ViewHolder> extends PagerAdapter {

    private final RecyclerView.Adapter<VH> adapter;
    private final RecyclerView.RecycledViewPool pool;

    public RecyclablePagerAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView.RecycledViewPool pool) {
        this.adapter = adapter;
        this.pool = pool;
    }

    public abstract int getItemViewType(int position);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        int type = getItemViewType(position);
        VH holder = (VH) pool.getRecycledView(type);
        if (holder == null) {
            holder = adapter.createViewHolder(container, type);
        }
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
        container.removeView(holder.itemView);
        pool.putRecycledView(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) object).itemView == view;
    }
}
