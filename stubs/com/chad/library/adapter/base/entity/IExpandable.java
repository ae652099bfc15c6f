// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (the library is not served by Maven Central).
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items BaseQuickAdapter.expand/collapse insert below it or take away. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
