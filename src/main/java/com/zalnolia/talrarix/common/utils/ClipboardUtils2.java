package com.zalnolia.talrarix.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zalnolia.talrarix.R;

/**
 * 复制到剪贴板 from any context, then the same "copied" toast as ClipboardUtils.
 */
public class ClipboardUtils2 {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        ToastUtils.showTextToast(context.getString(R.string.string_already_copy));
    }
}
