// Stand-in for vlayout's com.alibaba.android.vlayout.RecyclablePagerAdapter (see LayoutHelper).
package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A ViewPager adapter whose pages are the view holders of a RecyclerView adapter: a page takes a
 * holder of its view type from the shared pool (or has the adapter make one), binds it, and gives it
 * back to the pool when the pager drops the page.
 */
public abstract class RecyclablePagerAdapter<VH extends RecyclerView.ViewHolder> extends PagerAdapter {
    protected final RecyclerView.Adapter<VH> mAdapter;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    public RecyclablePagerAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView.RecycledViewPool pool) {
        this.mAdapter = adapter;
        this.mRecycledViewPool = pool;
    }

    @Override
    public abstract int getCount();

    public abstract int getItemViewType(int position);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) object).itemView == view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        int itemViewType = getItemViewType(position);
        VH holder = (VH) mRecycledViewPool.getRecycledView(itemViewType);
        if (holder == null) {
            holder = mAdapter.createViewHolder(container, itemViewType);
        }
        onBindViewHolder(holder, position);
        container.addView(holder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof RecyclerView.ViewHolder) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
            container.removeView(holder.itemView);
            mRecycledViewPool.putRecycledView(holder);
        }
    }
}
