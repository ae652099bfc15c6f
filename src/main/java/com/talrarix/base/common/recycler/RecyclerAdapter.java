package com.talrarix.base.common.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器模板：可选的头部在第 0 行，后面是数据行。
 * 子类实现 [onCreateHolder] 创建 ViewHolder、[onBindHolder] 绑定数据，多布局时再覆盖 [getItemType]。
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 头部的 viewType，不会和子类的类型冲突
     */
    public static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final List<T> data = new ArrayList<>();
    private View headerView;
    private ItemClickListener<T> itemClickListener;
    private ViewClickListener<T> viewClickListener;

    /**
     * 创建数据行的 ViewHolder
     */
    @NonNull
    protected abstract VH onCreateHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 绑定一条数据，position 是数据的位置（不含头部）
     */
    protected abstract void onBindHolder(@NonNull VH holder, T item, int position);

    /**
     * 数据行的 viewType，默认都是 0
     */
    public int getItemType(T item, int position) {
        return 0;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return (VH) RecyclerHolder.bind(headerView);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (isHeaderPosition(position)) return;
        final int dataPosition = position - getHeaderCount();
        final T item = data.get(dataPosition);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    itemClickListener.onItemClick(v, item, holder.getAdapterPosition() - getHeaderCount()));
        }
        onBindHolder(holder, item, dataPosition);
    }

    @Override
    public int getItemCount() {
        return data.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) return TYPE_HEADER;
        int dataPosition = position - getHeaderCount();
        return getItemType(data.get(dataPosition), dataPosition);
    }

    // ---------------------------------------------------------------- header

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    private int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }

    private boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    // ---------------------------------------------------------------- data

    /**
     * 替换全部数据
     */
    public void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getDataCount() {
        return data.size();
    }

    // ---------------------------------------------------------------- clicks

    /**
     * 点击整行
     */
    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * 点击行内用 [addChildClickListener] 登记过的控件
     */
    public void setOnViewClickListener(ViewClickListener<T> listener) {
        this.viewClickListener = listener;
    }

    /**
     * 在 onBindHolder 里登记行内控件的点击，点击时交给 setOnViewClickListener 设的监听
     */
    protected void addChildClickListener(final VH holder, @IdRes int id, final T item, final int position) {
        View view = holder.itemView.findViewById(id);
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.onViewClick(holder, v, item, position);
            }
        });
    }

    public interface ItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface ViewClickListener<T> {
        void onViewClick(RecyclerHolder holder, View view, T item, int position);
    }
}
