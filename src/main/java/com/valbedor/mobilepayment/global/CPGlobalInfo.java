/*
 * Static plugin and order state shared across the payment flow; XMLParser writes the merchant,
 * order, date, serial number and config values from server replies, and Utils persists
 * configVersion.
 */
package com.valbedor.mobilepayment.global;

/**************************************
 *插件及订单的全局信息
 *
 **************************************/
public class CPGlobalInfo {
	public static final String Version = "1.0.0";
	// 插件以 jar 包发布时通过 HttpPostTask 请求，集成在应用内时通过 HttpUtils 请求
	public static boolean isBuildJar = false;
	// 调用方是否指定了交易类型
	public static boolean isGivenTranType = false;

	public static String packageName = "";
	public static String mode = "";
	public static String orderInfo = "";

	/**
	 * Starts at "0", the same default loadConfigFile uses when nothing has been stored.
	 */
	public static String configVersion = "0";
	public static String configFile = "";
	public static String pluginSerialNo = "";

	public static String terminalModel = "";
	public static String terminalOs = "";
	public static String terminalPhysicalNo = "";

	public static String merchantId = "";
	public static String merOrderNo = "";
	public static String tranDate = "";
}
