/*
 * Builds a progress dialog with the given message that back press cannot cancel; it is returned
 * unshown, so the caller must show it.
 */
package com.valbedor.mobilepayment.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**************************************
 *请求过程中显示的等待框
 *
 **************************************/
public class LoadingDialog {

	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		return dialog;
	}
}
