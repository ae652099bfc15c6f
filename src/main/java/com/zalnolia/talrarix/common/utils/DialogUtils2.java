package com.zalnolia.talrarix.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

/**
 * 弹框工具类: the dialogs of DialogUtils, under the names some pages use.
 */
public class DialogUtils2 extends DialogUtils {

    public static void showTip(AppCompatActivity activity, String message) {
        showAlertMessage(activity, message);
    }

    public static void showMessage(AppCompatActivity activity, String message) {
        showAlertMessage(activity, message);
    }

    public static void showTipDialog(AppCompatActivity activity, String message) {
        showAlertMessage(activity, message);
    }

    public static void showTipDialog(AppCompatActivity activity, String message, DialogAlertFragment.OnConfirmListener listener) {
        showAlertMessageWithCallback(activity, message, listener);
    }

    public static void showMessageDialog(AppCompatActivity activity, String message, DialogAlertFragment.OnConfirmListener listener) {
        showAlertMessageWithCallback(activity, message, listener);
    }

    /**
     * 座位说明, shown as a plain message
     */
    public static void showSeatDialog(AppCompatActivity activity, String classDesc) {
        showAlertMessage(activity, classDesc);
    }

    public static void showConfirmDialog(AppCompatActivity activity, DialogInfoModel model, DialogConfirmFragment.ConfirmListener listener) {
        showConfirm(activity, model, listener);
    }

    public static void showDialog(AppCompatActivity activity, DialogInfoModel model, DialogConfirmFragment.ConfirmListener listener) {
        showConfirm(activity, model, listener);
    }
}
