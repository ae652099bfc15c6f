/*
 * Loads two native libraries and a loader the first time the class is used. It then creates one
 * native object and keeps its handle in a static field. Tokens are made by passing that handle, an
 * organization and a parameter map to native code. A token call refuses to run below API 14, on
 * the main thread, or without a handle, and calls run one at a time under the class lock.
 */
package com.dx.mobile.risk;

import android.os.Build;
import android.os.Looper;

import dx_risk.RiskLoader;

import java.util.HashMap;

public class DXRisk {
	private static DXRisk mInstance = null;
	/**
	 * Handle returned by createObjectNative; -1 means creation failed, and getToken checks it
	 * before every native call.
	 */
	private static long mCookie = -1L;
	private static final String TAG = "DXRISK";

	private static void loadNativeLibrary() {
		System.loadLibrary("DxRisk");
	}
	private static native long createObjectNative();

	private DXRisk() {
		mCookie = createObjectNative();

		// The throw escapes the static initializer through init, so the class itself fails to
		// initialise.
		if (mCookie == -1L) {
			throw new DXRiskErrorException("DXRisk init error.");
		}
	}

	/**
	 * 同步获取获得设备信息加密数据。该同步方法需自行保证执行在非UI线程。
	 *
	 * @param organization
	 *            organization
	 * @param params
	 *            可附加参数, 如 key:KEY_TOKEN, value:类型{@link String} 加密模式, LIGHT 轻量模式
	 *
	 * @return encrypted String
	 * @throws DXRiskErrorException
	 */
	public static String getToken(String organization, HashMap<String, String> params) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			throw new DXRiskErrorException("SDK version must bigger the 14");
		}
		// Compares the main looper's thread with the current one; a call from the UI thread throws
		// before any native work.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			throw new DXRiskErrorException("getToken must be called in no-UI thread!");
		}
		if (mCookie == -1L) {
			throw new DXRiskErrorException("DXRisk init error");
		}
		String token = null;
		// Same lock that init uses, so token calls never overlap each other or the singleton
		// creation.
		synchronized (DXRisk.class) {
			try {
				token = getTokenNative(mCookie, organization,params);
			} catch (Throwable e) {
				// Any Throwable from native code, errors included, is rethrown wrapped, with the
				// original kept as the cause.
				throw new DXRiskErrorException("Native Exception", e);
			}
		}
		return token;
	}

	private static native String getTokenNative(long cookie, String organization, HashMap<String, String> params);

	public static String getToken(String organization) {
		return getToken(organization, new HashMap<String, String>());
	}

	/** 获取获得设备信息轻量加密数据 */
	public static String getLightToken(String organization, HashMap<String, String> params) {
		// Writes into the caller's map and replaces any KEY_TOKEN already there; a null map throws
		// NullPointerException.
		params.put("KEY_TOKEN", "LIGHT");
		return getToken(organization, params);
	}

	public static String getLightToken(String organization) {
		return getLightToken(organization, new HashMap<String, String>());
	}

	static {
		// Both libraries are loaded before init, whose constructor calls a native method.
		loadNativeLibrary();
		System.loadLibrary("DxRiskComm");
		init();
	}

	private static void init() {
		RiskLoader.load();

		if (mInstance == null) {
			synchronized (DXRisk.class) {
				if (mInstance == null) {
					mInstance = new DXRisk();
				}
			}
		}

	}
}
