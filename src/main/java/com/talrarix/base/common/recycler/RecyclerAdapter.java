/*
 * Adapter base that lays rows out as an optional header at position 0, the data rows, then an
 * optional footer. When status views are set and the data is empty, the data rows become one
 * status row. getItemViewType picks each row's kind from the delegates and the data. The create
 * and bind methods then send header, footer and status rows to their delegates and data rows to
 * the subclass. Binding also fires the load listener's onStart, from a loading footer or, with no
 * load-more delegate, from the last data row. Each mutator ends with a notify call so
 * RecyclerView's row count matches getItemCount.
 */
package com.talrarix.base.common.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.delegate.ItemDelegate;
import recycler.delegate.RetryStatusDelegate;
import recycler.delegate.StatusViewDelegate;
import callback.Listener;
import kotlin.jvm.functions.Function3;

/**
 * 列表适配器模板：可选的头部在第 0 行，后面是数据行，最后是可选的尾部。
 * 设了状态视图（setStatusViews）时，没有数据就用一行显示加载中、空或出错。
 * 子类实现 [onCreateHolder] 创建 ViewHolder、[onBindHolder] 绑定数据，多布局时再覆盖 [getItemType]。
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 头部、尾部、状态行的 viewType，不会和子类的类型冲突
     */
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * The three reserved types are consecutive values from Integer.MIN_VALUE, so a subclass
     * returning small non-negative types from getItemType never collides with them.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    public static final int TYPE_STATUS = Integer.MIN_VALUE + 2;

    /**
     * Owned by the adapter and filled only by copying, so later changes to a caller's list do not
     * reach it.
     */
    private final List<T> data = new ArrayList<>();
    private ItemDelegate headerDelegate;
    private ItemDelegate footerDelegate;
    private StatusViewDelegate statusDelegate;
    private ItemClickListener<T> itemClickListener;
    private ViewClickListener<T> viewClickListener;
    private Listener loadListener;
    /**
     * 加载更多的底部（加载中、没有更多、出错重试），作为 footer 显示
     */
    private RetryStatusDelegate loadMoreDelegate;
    /**
     * 长按整行；返回 true 表示已处理
     */
    protected Function3<RecyclerHolder, T, Integer, Boolean> longClickHandler;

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
        // Header, footer and status types are returned by getItemViewType only while their
        // delegate is non-null, so the matching delegate here is set.
        switch (viewType) {
            case TYPE_HEADER:
                return (VH) headerDelegate.createHolder(parent);
            case TYPE_FOOTER:
                return (VH) footerDelegate.createHolder(parent);
            case TYPE_STATUS:
                return (VH) statusDelegate.createHolder(parent);
            default:
                return onCreateHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Works out the row kind again from the position, so binding stays in step with
        // getItemViewType.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                headerDelegate.bindHolder(holder);
                return;
            case TYPE_FOOTER:
                footerDelegate.bindHolder(holder);
                // 加载中的底部露出时加载下一页
                if (footerDelegate == loadMoreDelegate && loadMoreDelegate.getState() == 1 && loadListener != null
                        && !isStatusShown()) {
                    // The isStatusShown check keeps onStart from firing while the list is empty
                    // and the status row is showing. This fires each time the footer is bound in
                    // state 1, including rebinds.
                    loadListener.onStart();
                }
                return;
            case TYPE_STATUS:
                statusDelegate.bindHolder(holder);
                return;
        }
        // Example: with a header, adapter position 3 is data index 2.
        final int dataPosition = position - getHeaderCount();
        final T item = data.get(dataPosition);
        if (itemClickListener != null) {
            // The position is read from the holder at click time, not taken from dataPosition at
            // bind time, so it stays right after rows are inserted or removed above without a
            // rebind.
            holder.itemView.setOnClickListener(v ->
                    itemClickListener.onItemClick(v, item, holder.getAdapterPosition() - getHeaderCount()));
        }
        if (longClickHandler != null) {
            holder.itemView.setOnLongClickListener(v ->
                    longClickHandler.invoke(holder, item, holder.getAdapterPosition() - getHeaderCount()));
        }
        onBindHolder(holder, item, dataPosition);
        // 没有加载更多底部时，滚到最后一行就加载下一页
        if (loadListener != null && loadMoreDelegate == null && dataPosition == data.size() - 1) {
            loadListener.onStart();
        }
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items and a footer give 5 rows. With status shown and no data, they
        // give 3 rows: header, status, footer.
        return getHeaderCount() + getBodyCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The order matters. Header at 0, then anything past the body is the footer, then the
        // status row, then the data. With a header and 3 items, position 4 is the footer.
        if (hasHeader() && position == 0) return TYPE_HEADER;
        int dataPosition = position - getHeaderCount();
        if (dataPosition >= getBodyCount()) return TYPE_FOOTER;
        if (isStatusShown()) return TYPE_STATUS;
        return getItemType(data.get(dataPosition), dataPosition);
    }

    /**
     * 数据行数；显示状态行时为 1
     */
    private int getBodyCount() {
        // Keeps the status row in the count, so the footer stays after it.
        return isStatusShown() ? 1 : data.size();
    }

    // ---------------------------------------------------------------- header, footer, status

    public void setHeader(ItemDelegate header) {
        this.headerDelegate = header;
        // Adding or dropping a header shifts every position by one, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    public boolean hasHeader() {
        return headerDelegate != null;
    }

    private int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }

    public void setFooter(ItemDelegate footer) {
        this.footerDelegate = footer;
        notifyDataSetChanged();
    }

    public void addFooter(ItemDelegate footer) {
        setFooter(footer);
    }

    public RetryStatusDelegate getDelegate() {
        return loadMoreDelegate;
    }

    /**
     * 设置加载更多底部，先显示加载中；点出错视图时回调 onFinish 重试
     */
    public void setDelegate(RetryStatusDelegate delegate) {
        // State 1 is the loading state. The current load listener is handed over so that a tap on
        // the error footer reaches it. setFooter then shows the delegate, or removes the footer
        // when null is passed.
        this.loadMoreDelegate = delegate;
        if (delegate != null) {
            delegate.setState(1);
            delegate.setListener(loadListener);
        }
        setFooter(delegate);
    }

    public void showNoMore() {
        setLoadMoreState(2);
    }

    public void showLoadMoreError() {
        setLoadMoreState(3);
    }

    public void hideLoadMore() {
        // Acts only while the load-more delegate is the current footer, so a footer set by
        // setFooter stays.
        if (loadMoreDelegate != null && footerDelegate == loadMoreDelegate) {
            loadMoreDelegate = null;
            removeFooter();
        }
    }

    private void setLoadMoreState(int state) {
        if (loadMoreDelegate == null) return;
        loadMoreDelegate.setState(state);
        if (hasFooter()) {
            // The footer is always the last row, so only that row is rebound to show the new
            // state.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void removeFooter() {
        setFooter(null);
    }

    public boolean hasFooter() {
        return footerDelegate != null;
    }

    /**
     * 没有数据时显示的加载中、空、出错视图
     */
    public void setStatusViews(View loadingView, View emptyView, View errorView) {
        // Replacing the status views can swap the data rows for one status row, so the whole list
        // is refreshed.
        statusDelegate = StatusViewDelegate.Companion.create(loadingView, emptyView, errorView);
        notifyDataSetChanged();
    }

    private boolean isStatusShown() {
        // Status shows only when status views are set and the data list is empty. Any data hides
        // it.
        return statusDelegate != null && data.isEmpty();
    }

    /**
     * 清空数据并显示加载中视图
     */
    public void loadData() {
        // Clearing first makes the status row visible, with state 1, the loading view.
        data.clear();
        if (statusDelegate != null) {
            statusDelegate.setState(1);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据并显示空视图
     */
    public void showEmpty() {
        data.clear();
        if (statusDelegate != null) {
            statusDelegate.setState(2);
        }
        notifyDataSetChanged();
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
        // An empty list shows the empty view from then on.
        if (statusDelegate != null && data.isEmpty()) {
            // State 2 is the empty view, the same state showEmpty sets.
            statusDelegate.setState(2);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<? extends T> list) {
        setData(list);
    }

    public void submitList(List<? extends T> list) {
        setData(list);
    }

    /**
     * 追加一页数据
     */
    public void addData(List<? extends T> list) {
        if (list == null || list.isEmpty()) return;
        // Taken before the add. Example: with a header and 3 items, new rows start at adapter
        // position 4.
        int start = toAdapterPosition(data.size());
        boolean wasEmpty = data.isEmpty();
        data.addAll(list);
        // Going from empty to non-empty may remove a status row and changes more than the inserted
        // range, so the whole list is refreshed.
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void addAll(List<? extends T> list) {
        addData(list);
    }

    public void addData(T item) {
        addData(java.util.Collections.singletonList(item));
    }

    /**
     * 删除该行的数据
     */
    public void removeItem(RecyclerHolder holder, T item) {
        // The holder's row is trusted only when the same object, compared by reference, is still
        // at that index. Otherwise the first item equal to it is removed and the list refreshed.
        int dataPosition = holder.getAdapterPosition() - getHeaderCount();
        if (dataPosition >= 0 && dataPosition < data.size() && data.get(dataPosition) == item) {
            data.remove(dataPosition);
            if (data.isEmpty()) {
                // An empty list may now show the status row, so a single remove notice would not
                // be enough.
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(holder.getAdapterPosition());
            }
        } else if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        setData(null);
    }

    public List<T> getData() {
        // Returns the live list. Changes made through it reach the adapter without any notify
        // call.
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public T getItem(int position) {
        // Takes a data index, not an adapter position: use position minus the header.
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

    public void setOnItemLongClickListener(Function3<RecyclerHolder, T, Integer, Boolean> listener) {
        this.longClickHandler = listener;
    }

    /**
     * 分页加载：加载中底部露出（没有底部时为滚到最后一行）时 onStart（请求下一页），点出错底部时 onFinish（重新请求本页）
     */
    public void setOnLoadListener(Listener listener) {
        this.loadListener = listener;
        if (loadMoreDelegate != null) {
            loadMoreDelegate.setListener(listener);
        }
    }

    public void setLoadListener(Listener listener) {
        setOnLoadListener(listener);
    }

    public ItemClickListener<T> getOnItemClickListener() {
        return itemClickListener;
    }

    /**
     * 数据下标换成适配器下标（跳过头部）
     */
    public int toAdapterPosition(int dataPosition) {
        return dataPosition + getHeaderCount();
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
        // The item and position are captured at bind time. A row id missing from this layout is
        // skipped.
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
