/*
 * Both fields stay 0 until some code assigns them.
 */
package com.neu.airchina.common.scan.decode;

/**
 * 扫码界面的屏幕尺寸(px)，CameraManager.init时写入
 */
public class ScanConfig {

    public static int screenWidth;

    public static int screenHeight;
}
