package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.SslErrorHandler;

import app.util.SslErrorDialog;

/**
 * 杂项工具类
 */
public class MiscUtils {

    /**
     * 证书错误: asks the user whether to go on, through SslErrorDialog.
     */
    public static void handleSslError(Activity activity, SslErrorHandler handler) {
        SslErrorDialog.INSTANCE.showSslErrorDialog(activity, handler);
    }

    /**
     * 关系名称 for a relation code: the relation arrays are read in parallel, as the relation
     * picker reads them. An unknown code gives "".
     */
    public static String getDisplayNameByValue(Context context, String value) {
        String[] names = context.getResources().getStringArray(2130903051);
        String[] values = context.getResources().getStringArray(2130903052);
        for (int i = 0; i < names.length && i < values.length; i++) {
            if (values[i].equals(value)) {
                return names[i];
            }
        }
        return "";
    }

    /**
     * 消息中心各栏目的已读时间键
     */
    public static String getMessageReadTimeKey(int position) {
        return "message_center_read_time_" + position;
    }

    /**
     * 去掉空格
     */
    public static String removeSpaces(String text) {
        return TextHelper.removeSpaces(text);
    }
}
