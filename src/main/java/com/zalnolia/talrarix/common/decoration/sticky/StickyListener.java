/*
 * Receives the state StickyItemDecoration works out on each draw pass.
 */
package com.zalnolia.talrarix.common.decoration.sticky;

/**
 * 吸顶头的显示状态：没有可吸顶的分组时隐藏；显示时带回头部的上移量（下一个分组顶上来时为负）
 */
public interface StickyListener {
    void onHide();

    void onShow(int offset);
}
