/*
 * Requests Android runtime permissions through RxPermissions and reports the result to small
 * listener interfaces. Each public request method picks a permission set, sometimes by SDK level,
 * and passes it to one of three subscribers. Each subscriber gets a single combined result for the
 * whole set and forwards it to its matching handler. A grant calls onGranted. A denial where the
 * system would no longer show a rationale can open a dialog naming the permissions, and that
 * dialog's confirm button opens the app's settings page. Location results go to onDenied with the
 * rationale flag instead.
 */
package app.permission;

import android.Manifest;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import app.util.AppUtil;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.tbruyelle.rxpermissions2.Permission;

public class PermissionUtils {

    /**
     * Builds a joined list of readable names without repeats from the comma-separated permission
     * string, then shows it in a confirm dialog. The null check on activity comes first because
     * every later step reads its resources.
     */
    private static void showPermissionDeniedDialog(final AppCompatActivity activity, String permissions) {
        if (activity == null) {
            return;
        }

        // The combined result's name lists permissions separated by commas with spaces, so it is
        // split here and each piece has its spaces stripped below. The limit of -1 keeps trailing
        // empty pieces.
        String[] array = permissions.split(",", -1);
        String[] permissionTips = activity.getResources().getStringArray(R.array.permission_tips);
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < array.length; ++i) {
            String tip = array[i].replaceAll(" ", "");
            String newTip = getPermissionName(tip, permissionTips);
            // Skips names already present, so WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE,
            // which both map to the third tip, appear once. READ_CALENDAR maps to an empty string,
            // which every buffer contains, so it is never appended.
            if (!buffer.toString().contains(newTip)) {
                if (buffer.length() != 0) {
                    // For the en_US locale, names are joined with " and "; otherwise an
                    // enumeration comma is used. For example, CAMERA then RECORD_AUDIO gives the
                    // fifth tip, the separator, then the second tip.
                    if ("en_US".equals(LocaleUtils.getLanguage())) {
                        buffer.append(" and ");
                    } else {
                        buffer.append("、");
                    }
                }
                buffer.append(newTip);
            }
        }
        String permissionTipsText = buffer.toString();
        // No dialog is shown when nothing was collected, as when the only denied permission was
        // READ_CALENDAR.
        if (TextHelper.isEmpty(buffer.toString())) {
            return;
        }

        // The message resource is formatted with the joined names as its single argument.
        String messageTips = String.format(activity.getString(R.string.permissions_message_tips), permissionTipsText);

        DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(R.string.permission_required), true, messageTips,
                activity.getString(R.string.go_to_settings), activity.getString(R.string.s_cancel));
        dialogInfoModel.setCancel(false);
        dialogInfoModel.isTouchSide = false;
        DialogUtils.showConfirm(activity, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the app's settings screen so the user can grant the permission
                // there; cancel does nothing.
                AppUtil.openAppSettings(activity);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * isShowDialog decides whether a denial without rationale opens the settings dialog. Read and
     * write calendar are requested together, and this subscribes on the calling thread without
     * going through runOnUiThread.
     */
    public static void requestCalendarPermission(AppCompatActivity activity, boolean isShowDialog, PermissionGrantedListener listener) {

        requestPermissionsWithRationale(activity, new String[] {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, isShowDialog, listener);
    }


    public static void requestCameraPermission(AppCompatActivity activity, PermissionGrantedListener listener) {
        // From API 33 (TIRAMISU), media access uses the separate image and video permissions;
        // older versions request the external storage pair instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            runPermissionRequest(activity, new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, listener);
        } else {
            runPermissionRequest(activity, new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, listener);
        }
    }

    /**
     * Maps a permission constant to its entry in the localized tips array, so the array needs at
     * least ten entries whenever a mapped permission is passed. Read/write and fine/coarse pairs
     * share one entry. READ_CALENDAR returns an empty string, so only WRITE_CALENDAR names the
     * calendar. Any unlisted permission is returned unchanged.
     */
    public static String getPermissionName(final String permission, String[] arrayPermissions){
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
                return arrayPermissions[0];
            case Manifest.permission.RECORD_AUDIO:
                return arrayPermissions[1];
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return arrayPermissions[2];
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return arrayPermissions[3];
            case Manifest.permission.CAMERA:
                return arrayPermissions[4];
            case Manifest.permission.WRITE_CALENDAR:
                return arrayPermissions[5];
            case Manifest.permission.ACTIVITY_RECOGNITION:
                return arrayPermissions[6];
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return arrayPermissions[7];
            case Manifest.permission.READ_CALENDAR:
                return "";
            case Manifest.permission.POST_NOTIFICATIONS:
                return arrayPermissions[8];
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return arrayPermissions[9];
        }
        return permission;
    }

    /**
     * For a combined result, granted is true only when every requested permission was granted. A
     * denial that can still show a rationale is ignored; one that cannot shows the settings
     * dialog. A null listener suppresses both the callback and the dialog.
     */
    private static void handlePermissionResult(PermissionGrantedListener listener, AppCompatActivity activity, Permission permission) throws Exception {
        if (permission.granted) {
            if (listener != null) {
                listener.onGranted();
            }
        } else if (!permission.shouldShowRequestPermissionRationale) {
            if (listener != null) {
                showPermissionDeniedDialog(activity, permission.name);
            }
        }
    }

    /**
     * Subscribes once for the whole array and registers the subscription with the activity through
     * ObservableUtils.
     */
    private static void requestPermissionsInternal(AppCompatActivity activity, String[] permissions, PermissionGrantedListener listener) {
        ObservableUtils.addDisposable(activity,
            new RxPermissions(activity).requestEachCombined(permissions).subscribe(permission -> {
                handlePermissionResult(listener, activity, permission);
            })
        );
    }

    /**
     * Matches handlePermissionResult, except the dialog also requires isShowDialog to be true.
     */
    private static void handleResultWithRationale(PermissionGrantedListener listener, boolean isShowDialog, AppCompatActivity activity, Permission permission) throws Exception {
        if (permission.granted) {
            if (listener != null) {
                listener.onGranted();
            }
        } else if (!permission.shouldShowRequestPermissionRationale) {
            if (listener != null && isShowDialog) {
                showPermissionDeniedDialog(activity, permission.name);
            }
        }
    }

    /**
     * Never shows a dialog. Every denial goes to onDenied, passing true when the system would
     * still show a rationale and false when it would not.
     */
    private static void handleLocationResult(PermissionResultListener resultListener, Permission permission) throws Exception {
        if (permission.granted) {
            if (resultListener != null) {
                resultListener.onGranted();
            }
        } else {
            if (resultListener != null) {
                resultListener.onDenied(permission.shouldShowRequestPermissionRationale);
            }
        }
    }

    public static void requestLocationPermission(AppCompatActivity activity, PermissionResultListener listener) {

        // Fine and coarse location are requested together, and the outcome goes to
        // PermissionResultListener rather than opening a dialog.
        requestPermissionsWithCallback(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, listener);
    }

    public static void requestPermissions(AppCompatActivity activity, String[] permissions, PermissionGrantedListener listener) {

        // Goes through runPermissionRequest, so the subscription is made on the UI thread.
        runPermissionRequest(activity, permissions, listener);
    }

    public static void requestNotificationPermission(AppCompatActivity activity, PermissionGrantedListener listener) {
        // Below API 33, onGranted is called at once without a request. The listener must not be
        // null on that path because it is called without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            runPermissionRequest(activity, new String[] {Manifest.permission.POST_NOTIFICATIONS}, listener);
        } else {
            listener.onGranted();
        }
    }

    public interface PermissionGrantedListener {
        void onGranted();
    }

    public interface PermissionResultListener {
        void onGranted();

        /**
         * status receives the combined result's rationale flag.
         */
        void onDenied(boolean status);
    }

    public static void requestContactsPermission(AppCompatActivity activity, PermissionGrantedListener listener) {
        runPermissionRequest(activity, new String[] {Manifest.permission.READ_CONTACTS}, listener);
    }

    public static void requestAudioPermission(AppCompatActivity activity, PermissionGrantedListener listener) {
        runPermissionRequest(activity, new String[] {Manifest.permission.RECORD_AUDIO}, listener);
    }

    private static void requestPermissionsWithCallback(AppCompatActivity activity, String[] permissions, PermissionResultListener resultListener) {
        ObservableUtils.addDisposable(activity,
            new RxPermissions(activity).requestEachCombined(permissions).subscribe(permission -> {
                handleLocationResult(resultListener, permission);
            })
        );
    }

    private static void runPermissionRequest(AppCompatActivity activity, String[] permissions, PermissionGrantedListener listener) {
        // runOnUiThread runs the request immediately when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(() -> {
            requestPermissionsInternal(activity, permissions, listener);

        });
    }

    private static void requestPermissionsWithRationale(AppCompatActivity activity, String[] permissions, boolean isShowDialog, PermissionGrantedListener listener) {
        ObservableUtils.addDisposable(activity,
            new RxPermissions(activity).requestEachCombined(permissions).subscribe(permission -> {
                handleResultWithRationale(listener, isShowDialog, activity, permission);
            })
        );
    }

    public static void requestStoragePermission(AppCompatActivity activity, PermissionGrantedListener listener) {
        // Same API 33 split as the camera request, without CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            runPermissionRequest(activity, new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, listener);
        } else {
            runPermissionRequest(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, listener);
        }
    }

}
