/*
 * Generic RecyclerView adapter that shows an optional header row, the data items, an optional
 * footer row and an optional load-more row, in that order. While no data is marked loaded and an
 * empty item is set, a single empty-state row replaces all of them. Every view-type lookup, bind,
 * span lookup and full-span check runs the same chain of empty, header, footer and load-more tests
 * before falling through to a data item, whose index is the adapter position minus one when a
 * header exists. Subclasses supply data holders through createHolder and fill them in convert.
 * Every data change sets loadMorePending, which the scroll listener added on attach consumes to
 * fire one onLoadMore per change.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerItem;

/**
 * VH must be a type that every holder from the four row items and from createHolder can be cast
 * to, because onCreateViewHolder casts without checking.
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerHolder> extends RecyclerView.Adapter<VH> {
    protected ItemClickListener<T> itemClickListener;
    protected ItemLongClickListener<T> itemLongClickListener;
    protected ChildClickListener<T> childClickListener;
    /**
     * Chooses between the empty row and the normal rows regardless of list size; setData2 with
     * items and markDataLoaded set it, clearData resets it, and addData leaves it unchanged.
     */
    private boolean hasData = false;
    //加载更多状态
    private boolean loadMorePending = false;
    private EmptyStateListener emptyListener;
    private LoadMoreListener loadMoreListener;
    private ViewStateItemFactory emptyAdapter;
    private RecyclerItem headerAdapter, footerAdapter;
    private LayoutStateItemFactory loadMoreAdapter;
    /**
     * setData2 stores the caller's list itself rather than a copy, so the caller's later changes
     * to that list reach the adapter without any notify.
     */
    private List<T> data = new ArrayList<>();
    //是否只对首次显示的位置添加动画
    private boolean animateItems = true;
    //动画类型
    private AnimationType animationType = AnimationType.NOANIMATOR;
    //当前已经添加过得动画位置
    private int lastAnimatedPosition = -1;
    //动画持续时长
    private long animationDuration = 300;
    //动画插值器
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Kept so onDetachedFromRecyclerView can remove the same listener instance that
     * onAttachedToRecyclerView added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // Empty is tested first because isEmptyPosition ignores the position, so while the empty
        // view shows, the only row always binds as empty; the order matches getItemViewType, so
        // each holder is bound by the item that created it.
        if (isEmptyPosition(position)) {
            emptyAdapter.bindHolder(holder);
            return;
        } else if (isHeaderPosition(position)) {
            headerAdapter.bindHolder(holder);
            return;
        } else if (isFooterPosition(position)) {
            footerAdapter.bindHolder(holder);
            return;
        } else if (isLoadMorePosition(position)) {
            loadMoreAdapter.bindHolder(holder);
            return;
        }
        // Click listeners are set only on data rows and only if registered before binding; the
        // lambdas read the position when clicked, not when bound.
        if (itemClickListener != null) {
            holder.getItemView().setOnClickListener(view -> handleItemClick(holder, view));
        }
        if (itemLongClickListener != null) {
            holder.getItemView().setOnLongClickListener(view -> handleItemLongClick(holder, view));
        }
        // The data index is the holder's adapter position minus one when a header holds position
        // 0; with a header, adapter position 3 maps to getItem(2).
        position = hasHeader() ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();
        convert(holder, getItem(position), position);
        //尚未显示过的位置执行动画，已显示过的位置重置动画
        int adapterPosition = holder.getAdapterPosition();
        // Example with animateItems true: after positions 0 to 4 have animated, binding 5 animates
        // and records 5, while binding 2 again only resets its transforms; with animateItems false
        // every bind animates.
        if (!animateItems || adapterPosition > lastAnimatedPosition) {
            for (Animator anim : createAnimators(holder.itemView)) {
                anim.setDuration(animationDuration).start();
                anim.setInterpolator(interpolator);
            }
            lastAnimatedPosition = adapterPosition;
        } else {
            // A recycled view may still carry scale or translation from an earlier animation, so
            // it is restored before being shown again.
            resetItemAnimation(holder.itemView);
        }
    }

    /**
     * 生成动画
     *
     * @param view 包含动画的view
     * @return 动画集合
     */
    protected Animator[] createAnimators(View view) {
        Animator[] animators;
        // Each animator runs from an offset back to the view's normal state; SLIDEINBOTTOM on a
        // view measured 120 px high animates translationY from 120 to 0. NOANIMATOR, the default,
        // yields an empty array, so binding animates nothing but still advances
        // lastAnimatedPosition.
        switch (animationType) {
            case SCALEIN:
                animators = new ObjectAnimator[]{
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
                };
                break;
            case SLIDEINTOP:
                animators = new Animator[]{
                        ObjectAnimator.ofFloat(view, "translationY", -view.getMeasuredHeight(), 0)
                };
                break;
            case SLIDEINBOTTOM:
                animators = new Animator[]{
                        ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
                };
                break;
            case SLIDEINLEFT:
                animators = new Animator[]{
                        ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)
                };
                break;
            case SLIDEINRIGHT:
                animators = new Animator[]{
                        ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)
                };
                break;
            default:
                animators = new Animator[]{};
        }
        return animators;
    }

    /**
     * 重置动画
     *
     * @param view 包含动画的view
     */
    protected void resetItemAnimation(View view) {
        // Restores every property the animators touch, plus alpha and rotation, to identity and
        // recenters the pivot (50 and 30 for a 100 by 60 view); the last call clears any
        // interpolator and start delay left on the view's property animator.
        view.setAlpha(1);
        view.setScaleY(1);
        view.setScaleX(1);
        view.setTranslationY(0);
        view.setTranslationX(0);
        view.setRotation(0);
        view.setRotationY(0);
        view.setRotationX(0);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }

    /**
     * Called only for data rows, with the index already adjusted for the header.
     */
    protected abstract void convert(VH holder, T item, int position);

    /**
     * Used for every view type except 4096 to 4099, so getItemType must not return those values.
     */
    protected abstract RecyclerHolder createHolder(ViewGroup parent, int viewType);

    public void clearData() {
        loadMorePending = true;
        // List.clear throws UnsupportedOperationException on fixed-size or unmodifiable lists,
        // which setData2 may have stored; such a list is replaced by a new empty ArrayList.
        try {
            data.clear();
        } catch (Exception ex) {
            data = new ArrayList<>();
        }
        hasData = false;
        notifyDataSetChanged();
    }

    /**
     * 加载结束状态
     */
    public void loadMoreEnd() {
        // Any state other than 1 stops checkLoadMore from firing until state 1 is set again, as
        // loadMoreLoading and setData2 with items do; the listener is handed to the row item with
        // each state.
        if (loadMoreAdapter != null) {
            // 2：加载结束
            loadMoreAdapter.setState(2);
            loadMoreAdapter.setListener(loadMoreListener);
            notifyDataSetChanged();
        }
    }

    /**
     * 空数据状态
     */
    public void emptyEnd() {
        // Nothing happens without an empty item; otherwise clearData drops every item and resets
        // hasData, so getItemCount becomes 1 and the empty row shows the new state.
        if (emptyAdapter != null) {
            // 2：空数据
            emptyAdapter.setState(2);
            emptyAdapter.setListener(emptyListener);
            clearData();
        }
    }

    /**
     * 标记已有数据
     */
    public void markDataLoaded() {
        // Hides the empty row even with no items and lets hasLoadMore report true on an empty
        // list, making the load-more row the only data-area row.
        hasData = true;
        notifyDataSetChanged();
    }

    /**
     * 加载更多中状态
     */
    public void loadMoreLoading() {
        if (loadMoreAdapter != null) {
            // 1：加载中
            loadMoreAdapter.setState(1);
            loadMoreAdapter.setListener(loadMoreListener);
            notifyDataSetChanged();
        }
    }

    /**
     * 加载更多失败状态
     */
    public void loadMoreFailed() {
        if (loadMoreAdapter != null) {
            // 3：加载失败
            loadMoreAdapter.setState(3);
            loadMoreAdapter.setListener(loadMoreListener);
            notifyDataSetChanged();
        }
    }

    /**
     * 没数据状态下的加载中状态
     */
    public void emptyLoading() {
        if (emptyAdapter != null) {
            // 1：加载中
            emptyAdapter.setState(1);
            emptyAdapter.setListener(emptyListener);
            clearData();
        }
    }

    /**
     * 没数据状态下的加载失败状态
     */
    public void emptyFailed() {
        if (emptyAdapter != null) {
            // 3：加载失败
            emptyAdapter.setState(3);
            emptyAdapter.setListener(emptyListener);
            clearData();
        }
    }

    public boolean hasFooter() {
        return footerAdapter != null;
    }

    public boolean hasHeader() {
        return headerAdapter != null;
    }

    public boolean hasLoadMore() {
        // The row needs a load-more item plus either hasData or at least one item; with neither,
        // checkLoadMore returns at once.
        if (hasData && loadMoreAdapter != null) {
            return true;
        }
        // 有数据且设置了加载更多
        return (getDataCount() != 0) && loadMoreAdapter != null;
    }

    protected boolean isFullSpan() {
        return false;
    }

    /**
     * 是否显示空view
     */
    public boolean isEmptyShown() {
        // Uses the hasData flag, not the list size, so a cleared list with an empty item always
        // shows the empty row.
        return !hasData && emptyAdapter != null;
    }

    /**
     * 是否为footerview
     *
     * @param position 位置
     */
    public boolean isFooterPosition(int position) {
        // The footer follows the last data item: with a header and 5 items it is position 6,
        // without a header position 5.
        return hasFooter() && position == (hasHeader() ? getDataCount() + 1 : getDataCount());
    }

    /**
     * 是否为headerview
     *
     * @param position 位置
     */
    public boolean isHeaderPosition(int position) {
        // True only for position 0 when a header is set.
        return hasHeader() && position + 1 == 1;
    }

    /**
     * 是否为loadmoreview
     *
     * @param position 位置
     */
    public boolean isLoadMorePosition(int position) {
        if (hasLoadMore()) {
            // The load-more row is always last: count is one for itself plus header and footer, so
            // with both and 5 items it is position 7, since 7 + 1 == 5 + 3.
            int count = 1;
            if (hasHeader()) {
                count++;
            }
            if (hasFooter()) {
                count++;
            }
            return position + 1 == getDataCount() + count;
        }
        return false;
    }

    /**
     * 是否为空的view
     *
     * @param position 位置
     */
    public boolean isEmptyPosition(int position) {
        // When the empty view shows, getItemCount is 1 and that single row is the empty row, so
        // the position does not matter.
        return isEmptyShown();
    }

    /**
     * 添加数据
     *
     * @param data 添加的数据
     */
    public void addData(T data) {
        if (data == null) {
            return;
        }
        loadMorePending = true;
        this.data.add(data);
        // A full refresh runs when the empty row is showing or this is the first item, since rows
        // besides the new one may appear or change; otherwise the notified index is the new item's
        // adapter position, e.g. 3 with a header and 3 items.
        if (isEmptyShown() || getDataCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(hasHeader() ? getDataCount() : getDataCount() - 1);
        }
    }

    /**
     * 添加数据到data
     *
     * @param dataList 待添加的列表
     */
    public void addDataList(List<T> dataList) {
        // A null or empty list changes nothing, not even loadMorePending.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // The first batch goes through setData2 as a copy of the given list. Later batches
        // are copied into the current list.
        if (this.data.size() == 0) {
            loadMorePending = true;
            setData2(new ArrayList<>(dataList));
        } else {
            // Appending triggers a full refresh and leaves hasData and the load-more state
            // unchanged.
            loadMorePending = true;
            List<T> list = new ArrayList<>(dataList);
            this.data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除footadapter
     */
    public void removeFooter() {
        footerAdapter = null;
        notifyDataSetChanged();
    }

    /**
     * 移除headeradapter
     */
    public void removeHeader() {
        headerAdapter = null;
        notifyDataSetChanged();
    }

    /**
     * 移除loadmoreadapter
     */
    public void removeLoadMore() {
        // Dropping the item also stops checkLoadMore, because hasLoadMore then returns false.
        loadMoreAdapter = null;
        notifyDataSetChanged();
    }

    /**
     * 给adapter设置数据
     *
     * @param data 设置的数据
     */
    public void setData2(List<T> data) {
        if (data == null) {
            // Null clears all data, then a second full refresh follows below.
            clearData();
        } else {
            loadMorePending = true;
            this.data = data;
            // A non-empty list marks data loaded and moves any load-more item to state 1 so
            // reaching the end can request more; an empty list with an empty item shows state 2
            // through emptyEnd, which also clears the list. Each nested call posts its own full
            // refresh.
            if (data.size() > 0) {
                hasData = true;
                if (loadMoreAdapter != null) {
                    loadMoreLoading();
                }
            } else if (emptyAdapter != null) {
                emptyEnd();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置footerview
     *
     * @param adapter footerview
     */
    public void setFooter(RecyclerItem adapter) {
        this.footerAdapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * 设置headerview
     *
     * @param adapter headerview
     */
    public void setHeader(RecyclerItem adapter) {
        this.headerAdapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * 设置空view
     *
     * @param loadingView loadingview
     * @param errorView   errorview
     * @param emptyView   emptyview
     */
    public void setEmptyView(View loadingView, View errorView, View emptyView) {
        setEmptyAdapter(ViewStateItemFactory.create(loadingView, errorView, emptyView));
    }

    /**
     * 设置空view的adapter
     *
     * @param adapter view的adapter
     */
    public void setEmptyAdapter(ViewStateItemFactory adapter) {
        this.emptyAdapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * 设置加载更多view
     *
     * @param loadingViewId loadingview
     * @param errorViewId   errorview
     * @param emptyViewId   emptyview
     */
    public void setLoadMoreView(int loadingViewId, int errorViewId, int emptyViewId) {
        setLoadMoreAdapter(LayoutStateItemFactory.create(loadingViewId, errorViewId, emptyViewId));
    }

    /**
     * 设置加载更多view的adapter
     *
     * @param adapter 加载更多view的adapter
     */
    public void setLoadMoreAdapter(LayoutStateItemFactory adapter) {
        this.loadMoreAdapter = adapter;
        // 1：加载中
        if (adapter.getState() == 1) {
            loadMorePending = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置子项点击事件
     *
     * @param childClickListener 子项点击监听
     */
    public void setChildClickListener(ChildClickListener<T> childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener<T> listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * 设置加载更多监听器
     *
     * @param listener 监听器对象
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 绑定点击事件
     *
     * @param holder holder
     */
    protected void bindViewClick(final RecyclerHolder holder, final View view, final T data,
                                 final int position) {
        //绑定点击事件
        view.setOnClickListener(v -> dispatchChildClick(holder, data, position, v));
    }

    /**
     * 绑定子view的点击事件
     *
     * @param holder holder
     */
    protected void bindChildClick(final RecyclerHolder holder, @IdRes int id, final T data, final int position) {
        // The data and position passed in are fixed in the click lambda at bind time, unlike item
        // clicks, which read the adapter position when clicked.
        final View view = holder.getView(id);
        bindViewClick(holder, view, data, position);
    }

    /**
     * 移除一项
     *
     * @param data item
     */
    public void removeItem(RecyclerHolder holder, T data) {
        // List.remove(Object) drops the first element equal to data; the notified position is the
        // holder's current adapter position, which already includes the header offset. Removing
        // the last item triggers a full refresh instead.
        loadMorePending = true;
        this.data.remove(data);
        if (this.data.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(holder.getAdapterPosition());
        }
    }

    /**
     * 插入一项
     *
     * @param data     item
     * @param position 索引
     */
    public void insertItem(T data, int position) {
        // A position past the list size is ignored; a position equal to the size appends.
        if (data == null || position > this.data.size()) {
            return;
        }
        // With an empty list the item goes through addData, which appends and refreshes
        // everything.
        if (this.data.size() == 0) {
            addData(data);
        } else {
            loadMorePending = true;
            this.data.add(position, data);
            // Adapter positions shift by one for a header: inserting at data index 2 with a header
            // notifies position 3.
            notifyItemInserted(hasHeader() ? position + 1 : position);
        }
    }

    /**
     * 获取adapter的数据
     *
     * @param position 位置
     * @return adapter的数据
     */
    public T getItem(int position) {
        // Takes a data index, not an adapter position; an out-of-range index throws
        // IndexOutOfBoundsException.
        return data.get(position);
    }

    public List<T> getData() {
        // The live list is returned, so changes through it bypass notifications and
        // loadMorePending.
        return data;
    }

    public int getDataCount() {
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerHolder holder = null;
        // The four reserved types match those from getItemViewType; the matching row item must
        // still be set when its holder is created.
        switch (viewType) {
            // 空视图
            case 4096:
                holder = emptyAdapter.createHolder(parent);
                break;
            // 头部
            case 4097:
                holder = headerAdapter.createHolder(parent);
                break;
            // 尾部
            case 4098:
                holder = footerAdapter.createHolder(parent);
                break;
            // 加载更多
            case 4099:
                holder = loadMoreAdapter.createHolder(parent);
                break;
            default:
                holder = createHolder(parent, viewType);
        }
        return (VH) holder;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // With the empty row shown the count is always 1; otherwise header, footer, 5 items and a
        // load-more row give 8.
        if (isEmptyShown()) {
            //只显示空视图
            return 1;
        } else {
            size += getDataCount();
            if (hasHeader()) {
                //头部
                size++;
            }
            if (hasFooter()) {
                //尾部
                size++;
            }
            if (hasLoadMore()) {
                size++;
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Same test order as onBindViewHolder, so type and binding agree for every position.
        if (isEmptyPosition(position)) {
            return 4096;
        } else if (isHeaderPosition(position)) {
            return 4097;
        } else if (isFooterPosition(position)) {
            return 4098;
        } else if (isLoadMorePosition(position)) {
            return 4099;
        }
        position = hasHeader() ? position - 1 : position;
        return getItemType(getItem(position), position);
    }

    /**
     * A single data view type 0 by default; overrides receive the header-adjusted index.
     */
    public int getItemType(T t, int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid, header, footer, empty and load-more rows span every column (3 of 3 with three
        // columns); data rows use getSpanSize2.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isEmptyPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else if (isHeaderPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else if (isFooterPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else if (isLoadMorePosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    position = hasHeader() ? position - 1 : position;
                    return getSpanSize2(getItem(position), position);
                }
            });
        }
        // The layout manager is captured at attach time; the end check runs on every scroll
        // callback and again when scrolling settles to idle.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore(recyclerView, layoutManager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkLoadMore(recyclerView, layoutManager);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    protected void checkLoadMore(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // onLoadMore fires only when all hold: load-more row present, listener set, item in state
        // 1, pending flag set, and the last visible position is the final row. With a header and
        // 20 items there are 22 rows, so it fires once position 21 is visible.
        if (!hasLoadMore()) {
            return;
        }
        if (loadMoreListener == null) {
            return;
        }
        // 1：加载中
        if (loadMoreAdapter.getState() != 1) {
            return;
        }
        if (!loadMorePending) {
            return;
        }
        int lastVisiblePosition = findLastVisiblePosition(layoutManager);
        if (lastVisiblePosition == layoutManager.getItemCount() - 1) {
            // Clearing the flag before the call keeps repeated scroll callbacks from requesting
            // again while a load is outstanding.
            loadMorePending = false;
            loadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Staggered layouts report one last position per span; the largest is taken.
            int[] lastItems = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            int maxSize = lastItems[0];
            for (int i : lastItems) {
                if (i > maxSize) {
                    maxSize = i;
                }
            }
            return maxSize;
        }
        // Other layout managers get NO_POSITION, -1, which never equals the last index while any
        // row exists.
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In staggered layouts the special rows take the full width and data rows follow
        // isFullSpan, false by default; the layout position decides which row this is.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (isEmptyPosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            } else if (isHeaderPosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            } else if (isFooterPosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            } else if (isLoadMorePosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            } else {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(isFullSpan());
            }
        }
    }

    /**
     * Each data item fills one grid column unless overridden.
     */
    protected int getSpanSize2(T data, int position) {
        return 1;
    }

    private void dispatchChildClick(RecyclerHolder holder, Object data, int position, View view) {
        if (this.childClickListener != null) {
            this.childClickListener.onChildClick(holder, view, (T) data, position);
        }
    }

    private void handleItemClick(RecyclerHolder holder, View view) {
        // NO_POSITION means the holder was removed or its update is pending, so the click is
        // ignored rather than read at a wrong index.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int positon = hasHeader() ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();
        itemClickListener.onItemClick(holder, getItem(positon), positon);
    }

    private boolean handleItemLongClick(RecyclerHolder holder, View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            // Returns false so an ignored long click is not consumed.
            return false;
        }
        int positon = hasHeader() ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();
        return itemLongClickListener.onItemLongClick(holder, getItem(positon), positon);
    }

    public interface ChildClickListener<T> {
        void onChildClick(RecyclerHolder holder, View childView, T data, int position);
    }

    public interface ItemClickListener<T> {
        void onItemClick(RecyclerHolder holder, T data, int position);
    }

    public interface ItemLongClickListener<T> {
        boolean onItemLongClick(RecyclerHolder holder, T data, int position);
    }

    /**
     * checkLoadMore calls onLoadMore, and the whole listener is handed to the load-more item with
     * each state change.
     */
    public interface LoadMoreListener {
        void onLoadMoreRetry();

        void onLoadMore();
    }

    /**
     * Handed to the empty item with each empty-state change; this class calls none of its methods
     * itself.
     */
    public interface EmptyStateListener {
        void onEmptyRetry();

        void onEmptyClick();
    }

    /**
     * Selects the branch in createAnimators; NOANIMATOR, the default, produces no animators.
     */
    public enum AnimationType {
        NOANIMATOR,
        SCALEIN,
        SLIDEINTOP,
        SLIDEINBOTTOM,
        SLIDEINLEFT,
        SLIDEINRIGHT
    }
}
