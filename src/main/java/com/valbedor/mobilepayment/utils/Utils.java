/*
 * Static helpers for the payment plugin. They Base64-encode request bodies and decode replies into
 * AsyGlobalInfo.netResult, build MD5 hex digests, return a ResultInfo to the calling Activity,
 * guard dialog show and dismiss, and keep the config version in shared preferences. loadConfigFile
 * reads back only that version.
 */
package com.valbedor.mobilepayment.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.valbedor.mobilepayment.HttpPostTask;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;

import java.security.MessageDigest;

public class Utils {
	private static final String PREFS_NAME = "mobilepayment";

	public static void setPackageName(String packageName) {
		CPGlobalInfo.packageName = packageName;
	}

	/**
	 * 请求报文编码（Base64，按行折断）
	 */
	public static String encodeNew(String content) throws Exception {
		// DEFAULT mode wraps the output into lines and ends it with a newline.
		return Base64.encodeToString(content.getBytes("utf-8"), Base64.DEFAULT);
	}

	/**
	 * 解码返回报文，结果写回 AsyGlobalInfo.netResult；失败时返回 false 并给出 respDesc
	 */
	public static boolean decodeNew(String content) {
		try {
			// On failure the exception comes before this assignment, so netResult keeps its
			// previous value and only respDesc changes.
			AsyGlobalInfo.netResult = new String(Base64.decode(content.trim(), Base64.DEFAULT), "utf-8");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			AsyGlobalInfo.respDesc = "返回报文解码失败";
			return false;
		}
	}

	public static HttpPostTask getHttpTask(String url, String body) {
		return new HttpPostTask(null, url, body);
	}

	/**
	 * 把支付结果交回调用方并关闭插件页面
	 */
	public static void returnResultInfo(Activity activity, String respCode, String respDesc, String orderInfo) {
		Intent data = new Intent();
		data.putExtra("resultInfo", new ResultInfo(respCode, respDesc, orderInfo));
		// RESULT_OK is set for every outcome; success or failure is told only by respCode inside
		// the resultInfo extra.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

	public static void showDialogSafety(Activity activity, Dialog dialog) {
		// Shows only a non-null dialog that is not already showing, and never while the activity
		// is finishing.
		if (dialog != null && !activity.isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public static void closeDialogSafety(Activity activity, Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static String getMD5(String content) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps each byte non-negative, so every byte prints as exactly
				// two lowercase hex digits and the 16-byte digest gives 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Returns an empty string if hashing or encoding fails.
			return "";
		}
	}

	/**
	 * 保存校验通过的配置文件及其版本，下次初始化时上送该版本
	 */
	public static void updateConfigFileNew(Context context, String configFile) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("configFile", configFile);
		editor.putString("configVersion", CPGlobalInfo.configVersion);
		// The saved version is whatever CPGlobalInfo.configVersion holds now, so XMLParser must
		// already have stored the reply's version; apply writes in the background.
		editor.apply();
	}

	public static void loadConfigFile(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Only the version is loaded back; the saved configFile is not read here.
		CPGlobalInfo.configVersion = prefs.getString("configVersion", "0");
	}
}
