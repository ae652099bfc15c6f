/*
 * Base adapter for lists that use one item layout. Every holder is inflated from getLayoutId3, and
 * binding is passed on to convertItem, so subclasses supply just those two methods.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.view.ViewGroup;

public abstract class CommonAdapter<T> extends RecyclerAdapter<T, RecyclerHolder> {

    @Override
    protected void convert(RecyclerHolder holder, T item, int position) {
        convertItem(holder, item, position);
    }

    /**
     * 转换item界面
     *
     * @param holder   通用holder
     * @param data     数据
     * @param position 位置
     */
    protected abstract void convertItem(RecyclerHolder holder, T data, int position);

    protected abstract int getLayoutId3();

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        return RecyclerHolder.inflate(parent, getLayoutId3());
    }

}
