/*
 * Copies plain text to the system clipboard through the application context under the fixed label
 * "Label", then shows a toast with the already-copied string; the activity is used only to look up
 * that string.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.MyApp;
import com.valbedor.mobilepayment.R;

public class ClipboardUtils {

    public static void copyToClipboard(AppCompatActivity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showTextToast(activity.getString(R.string.string_already_copy));
    }

}
