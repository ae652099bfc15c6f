package com.zalnolia.talrarix.common.widget.easyrefreshlayout;

/**
 * Loading布局模式
 */

public enum LoadModel {

    // 不开启
    NONE,

    // 普通模式
    COMMON_MODEL,

    // 高级模式
    ADVANCE_MODEL
}
