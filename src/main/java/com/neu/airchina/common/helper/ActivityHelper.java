/*
 * Combines two soft-input flags with bitwise OR and sets them on the given activity's window.
 * Later calls on the same window replace the mode.
 */
package com.neu.airchina.common.helper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 输入页面的初始化：打开页面时不弹出软键盘，软键盘弹出时页面缩到键盘以上，底部的按钮和说明仍可见
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
