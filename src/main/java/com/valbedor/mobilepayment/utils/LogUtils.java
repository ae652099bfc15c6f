/*
 * Writes info-level log messages under one fixed tag.
 */
package com.valbedor.mobilepayment.utils;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "MobilePayment";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
