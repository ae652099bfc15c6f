package com.zalnolia.talrarix.common.widget.easyrefreshlayout;

/**
 * 下拉头部刷新状态。
 */

public enum State {
    /**
     * Declaration order gives RESET ordinal 0 and COMPLETE the highest ordinal.
     */
    RESET, // 常规状态

    PULL, // 下拉

    REFRESHING, // 刷新中

    COMPLETE,  // 刷新完成
}
