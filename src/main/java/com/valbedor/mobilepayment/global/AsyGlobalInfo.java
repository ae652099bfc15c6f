/*
 * Process-wide static state for payment network requests: the server address, the latest decoded
 * reply, the running task and its executor, session values, and the code and description set when
 * decoding fails.
 */
package com.valbedor.mobilepayment.global;

import com.valbedor.mobilepayment.HttpPostTask;
import com.valbedor.mobilepayment.HttpTaskExecutor;

/**************************************
 *网络请求的全局状态
 *
 **************************************/
public class AsyGlobalInfo {
	// 支付服务器地址：代码中不写死，由系统属性 mobilepayment.url 给出
	public static String httpURL = System.getProperty("mobilepayment.url", "http://localhost");

	// 最近一次请求的返回报文，请求失败时为 null
	public static volatile String netResult = null;
	/**
	 * Volatile like netResult, so a task set on one thread is visible to others; taskExecutor
	 * below is not volatile.
	 */
	public static volatile HttpPostTask currentHttpTask = null;
	public static HttpTaskExecutor taskExecutor = null;

	public static String sessionID = "";
	public static String cookie = "";

	// 报文解码失败等情况下的返回码及描述
	public static String respCode = null;
	public static String respDesc = null;
}
