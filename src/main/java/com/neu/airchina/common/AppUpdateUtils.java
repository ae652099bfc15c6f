package com.neu.airchina.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.VersionModel;
import com.zalnolia.talrarix.R;

import java.math.BigDecimal;
import java.util.List;

import app.util.UpdateChecker;

/**
 * Checks the app's version against the server's version file, shows the update dialog and opens
 * the app's page in the market.
 */
public class AppUpdateUtils {

    /**
     * Answers of a version check. Each page overrides the answers it needs; the others do nothing.
     */
    public static abstract class UpdateCallback {
        /** A newer version: its download url, its update flag ("1" forced) and its summary. */
        public void onUpdateInfo(String url, String updateFlag, String summary) {
        }

        /** A newer version: its download url, its version and its summary. */
        public void onNewVersion(String url, String version, String summary) {
        }

        /** This version is the latest. */
        public void onNoUpdate() {
        }

        public void onLatestVersion() {
        }

        /** The data files of the app that the server has in a newer version. */
        public void onDownloadList(List<DbUrlModel> downloadList) {
        }

        public void onVersionList(List<java.util.Map<String, Object>> versionList) {
        }

        /** The server's notice, sent instead of the version. */
        public void onMessage(String message) {
        }

        /** The check failed; the message tells why. */
        public void onError(String message) {
        }

        public void onCheckFailed() {
        }

        public void onCancel() {
        }
    }

    /** Checks the version at start: a newer one goes to onUpdateInfo, new data files to onDownloadList. */
    public static void checkUpdate(final Context context, final UpdateCallback callback) {
        check(context, callback);
    }

    /** Checks the version from the settings: a newer one goes to onNewVersion, else onLatestVersion. */
    public static void checkVersion(final Context context, final UpdateCallback callback) {
        check(context, callback);
    }

    private static void check(final Context context, final UpdateCallback callback) {
        UpdateChecker.checkVersion(new UpdateChecker.UpdateListener() {
            @Override
            public void showNotice(String notice) {
                if (!StringUtils.isEmpty(notice)) {
                    callback.onMessage(notice);
                }
            }

            @Override
            public void onDbUrlsUpdated(List<DbUrlModel> list) {
                callback.onDownloadList(list);
            }

            @Override
            public void onVersionLoaded(VersionModel model) {
                if (isNewer(model.new_version, DeviceUtil.getVersionName(context))) {
                    callback.onUpdateInfo(model.u, model.f, model.getV());
                    callback.onNewVersion(model.u, model.new_version, model.getV());
                } else {
                    callback.onNoUpdate();
                    callback.onLatestVersion();
                }
            }

            @Override
            public void onCheckFailed() {
                callback.onCheckFailed();
                callback.onError(context.getString(R.string.tip_error_server_busy));
            }
        });
    }

    /** True when the server's version, as "7.2", is higher than the installed one. */
    public static boolean isNewer(String serverVersion, String localVersion) {
        try {
            String[] server = serverVersion.trim().split("\\.");
            String[] local = localVersion.trim().split("\\.");
            for (int i = 0; i < Math.max(server.length, local.length); i++) {
                BigDecimal s = i < server.length ? new BigDecimal(server[i].trim()) : BigDecimal.ZERO;
                BigDecimal l = i < local.length ? new BigDecimal(local[i].trim()) : BigDecimal.ZERO;
                if (s.compareTo(l) != 0) {
                    return s.compareTo(l) > 0;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** The dialog of a check from the settings: no update, or the new version's summary. */
    public static void showUpdateDialog(Context context, boolean hasUpdate, String url, String summary) {
        showUpdateDialog(context, hasUpdate, url, "0", summary);
    }

    /**
     * Without an update it tells that this version is the latest. With one it shows the summary;
     * confirming opens the download url. A forced update ("1") cannot be cancelled.
     */
    public static void showUpdateDialog(final Context context, boolean hasUpdate, final String url, String updateFlag,
                                        String summary) {
        if (!hasUpdate) {
            DialogUtils.showMessage(context, context.getString(R.string.fsta_338));
            return;
        }
        DialogUtils.showConfirmDialog(context, summary, context.getString(R.string.string_update_app),
                !"1".equals(updateFlag), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        UpdateChecker.openUrl(url, context);
                    }
                });
    }

    /** Opens the app's page in the market, to update or to rate it. */
    public static void goToMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // no market app on the device
        }
    }

    public static void goToRate(Context context) {
        goToMarket(context);
    }

    public static void goEvaluate(Context context) {
        goToMarket(context);
    }
}
