/*
 * Two device checks: containDevices scans an asset text file line by line for the current
 * Build.MODEL, and installed asks PackageManager whether a package exists.
 */
package com.unity3d.player.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class InstallAPKUtil {

    /**
     * 当前机型是否在 assets 中的设备列表里（每行一个机型）
     */
    public static boolean containDevices(Context context, String assetPath) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), "UTF-8"));
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    // Each line is trimmed and compared ignoring case, but the model string itself
                    // is not trimmed.
                    if (line.trim().equalsIgnoreCase(Build.MODEL)) {
                        return true;
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // A missing or unreadable asset is logged and treated as not listed.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 指定包名的应用是否已安装
     */
    public static boolean installed(Context context, String packageName) {
        try {
            // Flags of 0 request no extra package details; only the lookup's success matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
