/*
 * Gives callers the shared LoadingDialogManager singleton by returning its INSTANCE field.
 */
package com.zalnolia.talrarix.common.utils;

import app.util.LoadingDialogManager;

/**
 * 对象获取
 */
public class InstanceProvider {

    /**
     * 获取 {@link LoadingDialogManager}
     */
    public static LoadingDialogManager getInstance() {
        return LoadingDialogManager.INSTANCE;
    }
}
