/*
 * Static entry points that open the online-service and year-month dialog fragments and hide the
 * soft keyboard. Each forwards its arguments unchanged to DialogOnlineServiceFragment,
 * DialogYMFragment or ViewUtils.
 */
package com.zalnolia.talrarix.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;

/**
 * 页面弹框入口
 */
public class ActivityUtils {

    /**
     * 在线客服弹框
     */
    public static void showOnlineServiceDialog(AppCompatActivity activity) {
        DialogOnlineServiceFragment.show(activity);
    }

    /**
     * 年月选择弹框
     */
    public static void showYmDialog(AppCompatActivity activity, String selectDate, String startDate, String endDate,
                                    DialogYMFragment.OnMonthSelectListener listener) {
        // The three date strings and the listener are passed on as given; no parsing or range
        // check happens here.
        DialogYMFragment.show(activity, selectDate, startDate, endDate, listener);
    }

    /**
     * 弹框前收起软键盘
     */
    public static void prepareForDialog(AppCompatActivity activity) {
        ViewUtils.hideKeyboard(activity);
    }
}
