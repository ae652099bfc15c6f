/*
 * Opens URLs and wallet deep links from an activity, and checks whether a pass can be added to the
 * device wallet. isHuaweiWalletInstalled reads the installed versions of two packages.
 * addToHuaweiWallet launches the model's urlHuaweiSchema. buildPassUrl assembles the pass
 * registration URL from the device id, the region, and either the user id plus card number or the
 * instance id. Three launchers use request code 878, so the calling activity's onActivityResult
 * must check that code.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.huawei.HuaweiPassWallet;
import com.zalnolia.talrarix.common.user.UserInfoManager;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

import java.util.Map;

public class HuaweiWalletUtils {

    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Unlike openUrl, this has no catch, so an ActivityNotFoundException reaches the caller. The
     * flags start the target in a new task and clear any existing task.
     */
    public static void openUrlWithFlags(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, 878);
    }

    public static void openUrlInNewTask(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 878);
    }

    /**
     * If either package is missing, getPackageInfo throws NameNotFoundException, which is caught,
     * and the result stays false.
     */
    public static boolean isHuaweiWalletInstalled() {
        boolean 华为支持AddWallet = false;
        try {
            PackageManager packageManager = MyApp.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hwid", 0);

            PackageInfo walletInfo = packageManager.getPackageInfo("com.huawei.wallet", 0);
            //hwid versionCode >= 4000300 且 wallet versionCode >= 900092000 时，支持放入华为 Wallet；
            if (packageInfo != null && packageInfo.versionCode >= 4000300 && walletInfo.versionCode >= 900092000) {
                华为支持AddWallet = true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return 华为支持AddWallet;
    }

    /**
     * A missing handler for the schema is ignored, so the call then does nothing.
     */
    public static void addToHuaweiWallet(Activity activity, HWPassWalletModel walletModel) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(walletModel.urlHuaweiSchema));
        try {
            activity.startActivityForResult(intent, 878);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * The huawei_type entry picks the path: a card type uses the user id, a hyphen and
     * ziYinCardNo, and anything else uses instanceId; both end with a hyphen and the region. For
     * example, instanceId "A1" ends the URL in "A1-" followed by LocaleUtils.getRegion(). The map
     * must not be null.
     */
    public static String buildPassUrl(Map<String, Object> appProviderData) {
        if (HuaweiPassWallet.isZhiYinCard(StringUtils2.toSafeString(appProviderData.get("huawei_type")))) {
            return "https://m.airline.example/pass/hwwallet/v1/devices/" + DeviceUtils.getDeviceId() + "/registrations/hwpass.airline.app.pass.PhoenixMiles/"+ UserInfoManager.getUserId()+ "-" + StringUtils2.toSafeString(appProviderData.get("ziYinCardNo")) + "-" + LocaleUtils.getRegion() + "";
        } else {
            return "https://m.airline.example/pass/hwwallet/v1/devices/" + DeviceUtils.getDeviceId() + "/registrations/hwpass.airline.app.pass.checkin/" + StringUtils2.toSafeString(appProviderData.get("instanceId")) + "-" + LocaleUtils.getRegion() + "";
        }
    }
}
