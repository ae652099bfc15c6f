/*
 * Base adapter for lists with several item layouts. Each item's type, taken from getItemType, is
 * passed to convertItem when binding. getLayoutId turns a view type into the layout to inflate.
 * Subclasses map items to types and types to layouts.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.view.ViewGroup;

public abstract class MultiAdapter<T> extends RecyclerAdapter<T, RecyclerHolder> {

    @Override
    protected void convert(RecyclerHolder holder, T item, int position) {
        convertItem(holder, item, position, getItemType(item));
    }

    /**
     * 转换item界面
     *
     * @param holder   通用holder
     * @param data     数据
     * @param position 位置
     */
    protected abstract void convertItem(RecyclerHolder holder, T data, int position, int itemType);

    protected abstract int getLayoutId(int itemType);

    protected abstract int getItemType(T entry);


    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        // getLayoutId must return a layout for every viewType the adapter can produce.
        return RecyclerHolder.inflate(parent, getLayoutId(viewType));
    }

    @Override
    public int getItemType(T entry, int position) {
        return getItemType(entry);
    }
}
