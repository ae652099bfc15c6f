/*
 * A generic ListView adapter over a List<T>. getView inflates the item layout once for each
 * recycled row, keeps a ViewHolder in the row's tag and passes the holder to bindView. A subclass
 * gives the layout, either through the constructor or by overriding getLayoutId, and overrides one
 * of the two bindView methods; the list form calls the single-item form by default. The data
 * setters replace or extend the backing list and call notifyDataSetChanged, and a null list is
 * replaced by an empty one, so getCount never sees null.
 */
package com.neu.airchina.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView的通用Adapter<br/>
 * 子类给出条目布局（构造时传入或重写getLayoutId），在bindView中填充条目
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList;
    private final int layoutId;
    /** 正在填充的条目序号加一，在bindView中可读 */
    protected int positionCounter;

    public BaseListAdapter(Context context, List<T> dataList) {
        // Layout id 0 means the subclass has to override getLayoutId, because getView inflates
        // whatever that method returns.
        this(context, dataList, 0);
    }

    public BaseListAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        // The list is kept by reference, so changes the caller later makes to it show up after the
        // next notifyDataSetChanged.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        this.layoutId = layoutId;
    }

    /**
     * 条目布局，默认为构造时传入的布局
     */
    protected int getLayoutId() {
        return layoutId;
    }

    /**
     * 填充第position条，默认交给bindView(holder, item)
     */
    protected void bindView(ViewHolder holder, List<T> dataList, int position) {
        bindView(holder, dataList.get(position));
    }

    /**
     * 填充一条数据，子类重写此方法或bindView(holder, dataList, position)
     */
    protected void bindView(ViewHolder holder, T item) {
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * 在末尾追加一页数据
     */
    public void addData(List<T> moreData) {
        if (moreData != null) {
            // A null page adds nothing but still triggers a redraw.
            dataList.addAll(moreData);
        }
        notifyDataSetChanged();
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    public void setData(List<T> dataList) {
        setDataList(dataList);
    }

    public void refresh(List<T> dataList) {
        setDataList(dataList);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the row's tag, so a recycled row reuses its cached child
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is set just before binding so bindView can read position + 1, for example 3 for
        // position 2; the value only holds during that call.
        positionCounter = position + 1;
        bindView(holder, dataList, position);
        return convertView;
    }

    /**
     * 条目的View缓存
     */
    public static class ViewHolder {

        /**
         * Child views are keyed by id, so each id is found with findViewById once per row.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getConvertView() {
            return convertView;
        }

        /**
         * The cast to V is unchecked, so asking for the wrong view type fails with a
         * ClassCastException where the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public <V extends View> V findView(int viewId) {
            return getView(viewId);
        }

        public <V extends View> V findViewById(int viewId) {
            return getView(viewId);
        }

        /**
         * Returns this so that calls can be chained; the id must point to a TextView.
         */
        public ViewHolder setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }
    }
}
