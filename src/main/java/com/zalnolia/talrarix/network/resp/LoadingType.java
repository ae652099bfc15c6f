package com.zalnolia.talrarix.network.resp;

/**
 * Chooses the loading indicator style; NONE shows no indicator at all.
 */
public enum LoadingType {
    NORMAL,//loading动画
    PLANE,//飞机模型loading
    NONE//不显示
    ;
}
