/*
 * Gives the native library a set of Java helpers for device, app, storage and network data. Most
 * members are native, so a call from native code usually goes straight back into native code; only
 * getOSVersionInt, getOSVersion and getSdcardStatus do their work in Java, reading Build and
 * SdcardUtils. The nested trust manager hands each certificate decision to native code as well.
 * The class keeps no instance state; its only state is the static fields.
 */
package com.dx.mobile.risk.utils;

import android.os.Build;

import com.dx.mobile.annotation.JniExport;

import dx_risk.SdcardUtils;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

/**
 * Callbacks for the native library. The private methods here are never called from Java in this
 * class. The JniExport mark ties them to native callers.
 */
public final class JNIHelper {
	
	public static final String TAG = "DXRisk";
	/**
	 * Request-type codes passed as the int type argument of the request methods: 0 is POST, 1 is
	 * GET.
	 */
	public static final int HTTP_POST = 0;
	public static final int HTTP_GET = 1;
	
	/**
	 * Default preferences file name. It is not final, so it can be reassigned at runtime.
	 */
	public static String DX_SP_NAME = "dx_sp";
	
	@JniExport
	private static native String getWorkDir();
	
	@JniExport
	private static native String getProperty(String key);
	
	@JniExport
	private static native void setProperty(String key, String value);
	
	/**
	 * Gives the API level as an int, so it can be compared with the Build.VERSION_CODES constants
	 * without parsing the string from getOSVersion.
	 */
	private static int getOSVersionInt() {
		return Build.VERSION.SDK_INT;
	}
	
	private static String getOSVersion() {
		// The string form of the SDK level. For example, "19" here corresponds to 19 from
		// getOSVersionInt.
		return Build.VERSION.SDK;
	}
	
	/**
	 * Passes through the status code from SdcardUtils unchanged.
	 */
	private static int getSdcardStatus() { 
		return SdcardUtils.getStatus();
	} 
	
	@JniExport
	private static native String getSdcardDir();
	
	@JniExport
	private static native String exgetSdcardDir();
	
	@JniExport
	private static native String getDeviceID();
	
	@JniExport
	private static native String getBuildStrings();
	
	@JniExport
	private static native String getScreenInfo();
	
	@JniExport
	private static native String getPkgName();
	
	@JniExport
	private static native String getVersionName();
	
	@JniExport
	private static native String getProxyInfo();
	
	@JniExport
	private static native String getDeviceIDs();
	
	@JniExport
	private static native String getMacList();
	
	@JniExport
	private static native String getWIFISSID();
	
	@JniExport
	private static native boolean isValidMac(String mac);
	
	@JniExport
	private static native String getGPUInfo();
	
	@JniExport
	private static native String getMacFromFW();
	
	@JniExport
	private static native boolean checkWRPermission();
	
	@JniExport
	private static native void jsonPut(JSONObject jb, String key, Object obj);
	
	/**
	 * The SQLite helpers report success as a boolean from both put and remove.
	 */
	@JniExport
	private static native String getInSQLite(String key);
	
	@JniExport
	private static native boolean putInSQLite(String key, String value);
	
	@JniExport
	private static native boolean removeInSQLite(String key);
	
	@JniExport
	private static native String getAppInfo();
	
	@JniExport
	private static native String getMemInfo();
	
	@JniExport
	private static native String getBatteryInfo();
	
	@JniExport
	private static native String getSensorInfo();
	
	@JniExport
	private static native String getBTInfo();
	
	@JniExport
	private static native String getGPSLocation();
	
	@JniExport
	private static native String getUserAgent();
	
	@JniExport
	private static native boolean getIsDeviceRooted();
	
	@JniExport
	private static native byte[] getAssetsFileData(String fileName);
	
	/**
	 * putInSetting returns a boolean, but removeInSetting returns void, so a failed removal is not
	 * reported back through a return value.
	 */
	@JniExport
	private static native String getInSetting(String key);
	
	@JniExport
	private static native boolean putInSetting(String key, String value);
	
	@JniExport
	private static native void removeInSetting(String key);
	
	/**
	 * Each shared-preferences call names its file in spName, so one helper serves any preferences
	 * file; removal returns nothing here too.
	 */
	@JniExport
	private static native String getInSharedPreferences(String spName, String key);
	
	@JniExport
	private static native boolean putInSharedPreferences(String spName, String key, String value);
	
	@JniExport 
	private static native void removeInSharedPreferences(String spName, String key);
	
	@JniExport
	private static native String getPackageResourcePath();

	@JniExport
	private static native String[] getAllAppPkgName();
	
	@JniExport
	private static native int getAppVersionCode();
	
	@JniExport
	private static native String getAppVersion();
	
	@JniExport
	private static native String getFileFromDir(String tag, String dirName, String key);
	
	/**
	 * httpRequest and httpsRequest share one signature, and each returns the response as bytes.
	 */
	@JniExport
	private static native byte[] httpRequest(int type, String url, byte[] data, String key);
	
	@JniExport
	private static native byte[] httpsRequest(int type, String url, byte[] data, String key);
	
	/**
	 * Takes the same arguments as httpRequest, plus httpsFirst.
	 */
	@JniExport
	private static native byte[] netRequest(int type, String url, byte[] data, String key, boolean httpsFirst);
	
	/**
	 * Returns void, so a caller gets no response bytes from this call. Its four arguments have the
	 * same types as the fields of JNIHelper$1.
	 */
	@JniExport
	private static native void asyncNetRequest(int type, String url, byte[] data, String key);
	
	/**
	 * ssl回调函数
	 */
	static class DXTrustManager implements X509TrustManager {

		/**
		 * Because the constructor is private, instances can only be made inside JNIHelper or by
		 * native code.
		 */
		private DXTrustManager() {}
	    
		/**
		 * Under the X509TrustManager contract, a check rejects a chain by throwing
		 * CertificateException and accepts it by returning normally, so native code makes the
		 * decision for both client and server chains.
		 */
		@Override
		@JniExport
	    public native void checkClientTrusted(X509Certificate[] chain, String authType);
	    
	    @Override
	    @JniExport
	    public native void checkServerTrusted(X509Certificate[] chain, String authType);
	    
	    /**
	     * The accepted issuer certificates also come from native code.
	     */
	    @Override
	    @JniExport
	    public native X509Certificate[] getAcceptedIssuers();
	}
	
}
