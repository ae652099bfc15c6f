package com.zalnolia.talrarix.common.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout. refresh() rebuilds the tags of the layout the adapter
 * is set on.
 */
public abstract class BaseFlowAdapter<T> {
    protected List<T> items;
    private TagFlowLayout layout;

    public BaseFlowAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View createView(FlowLayout parent, int position, T t);

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void refresh() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }
}
