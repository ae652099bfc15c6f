// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served by Maven Central).
package com.chad.library.adapter.base.entity;

/** An item that tells BaseMultiItemQuickAdapter which of its layouts shows it. */
public interface MultiItemEntity {
    int getItemType();
}
