/*
 * Base adapter holding the item list for XMarqueeView; subclasses create item views and bind items
 * into them, reading the list through mData.
 */
package com.talrarix.base.common.widget.marquee;

import android.view.View;

import java.util.List;

/**
 * 循环滚动的适配器基类
 */
public abstract class MarqueeAdapter<T> {

    protected List<T> mData;

    private ItemClickListener mListener;

    /**
     * Rejects a null or empty list with a RuntimeException.
     */
    public MarqueeAdapter(List<T> datas) {
        this.mData = datas;
        if (mData == null || mData.isEmpty()) {
            throw new RuntimeException("Nothing to Show With XMarqueeView");
        }
    }

    /**
     * 获取数据数量
     */
    public int getCount() {
        // The null check covers subclasses that reassign the protected mData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 提供itemView
     */
    public abstract View createView(XMarqueeView parent);

    /**
     * 绑定itemView
     */
    public abstract void bindView(View currentView, View nextView, T item, int position);

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener {
    }

}
