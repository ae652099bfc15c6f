/*
 * Wraps RxPermissions runtime-permission requests for an AppCompatActivity. Each public method
 * picks a permission set, sometimes by SDK level, and asks for all of them as one combined result.
 * It then routes that result to a handler. Subscriptions are tied to the activity lifecycle
 * through AutoDispose and dropped at ON_DESTROY. Handlers run the granted callback or a denied
 * callback. When the system will no longer show its own rationale and alerts are enabled, they
 * build a localized list of permission display names from a fixed index mapping into a
 * string-array resource, then show a confirm dialog that can send the user to app or notification
 * settings.
 */
package app.util

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.talrarix.base.R
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 权限处理工具类，统一管理应用的权限请求与结果回调。
 *
 * 设计原则：
 * - 按系统版本分支：Android 13+ / Android 10-12 / Android 9 及以下
 * - 权限允许时调用无参回调，带拒绝回调的方法在权限被拒时调用拒绝回调
 * - 权限被拒且系统不再显示说明时，可弹窗引导用户前往设置页
 *
 * 核心方法：
 * - requestCameraWithDenied()：相机权限（三平台分支）
 * - requestLocationWithCallback()：定位权限（结果原样交给调用方处理）
 * - requestLocationPermissions()：定位权限
 * - requestLocationAndAudio()：定位与录音
 * - requestActivityRecognition()：活动识别
 * - requestStoragePermissions()：存储权限
 * - requestCalendarPermissions()：日历权限
 * - requestContactsPermission()：联系人权限
 * - requestRecordAudioPermission()：录音权限
 *
 * 使用场景：
 * ```
 * // 基础权限
 * PermissionHelper.requestStoragePermissions(activity) {
 *     // 权限允许后执行
 * }
 *
 * // 相机权限（三平台）
 * PermissionHelper.requestCameraWithDenied(
 *     activity, false, permissionInterface = { ... },
 *     denied = { ... }
 * )
 * ```
 */
object PermissionHelper {

    /**
     * 通用权限请求方法。
     * 请求一组权限，结果通过回调分发。
     *
     * 拒绝处理策略：
     * - 系统不再显示权限说明且 isAlert 为 true：弹窗引导用户跳转设置页
     * - 其他拒绝情况：不做处理
     */
    private fun requestPermissions(
        activity: AppCompatActivity,
        permissions: Array<String>,
        isAlert: Boolean,
        permissionInterface: () -> Unit,
    ) {
        // A fresh RxPermissions is built per call. requestEachCombined folds all requested
        // permissions into one Permission, so the subscriber sees a single outcome rather than one
        // per permission. The AutoDispose scope disposes the subscription at ON_DESTROY, so no
        // result reaches a destroyed activity.
        RxPermissions(activity)
            .requestEachCombined(*permissions)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // Nothing on this path reports a denial to the caller; with isAlert false a denied
                // request ends silently.
                onPermissionResult(permissionInterface, isAlert, activity, it)
            }
    }

    /**
     * 处理权限请求结果。
     * 根据 granted/shouldShowRequestPermissionRationale 状态决定回调行为。
     */
    private fun onPermissionResult(
        permissionInterface: () -> Unit,
        isAlert: Boolean,
        activity: AppCompatActivity,
        permission: Permission,
    ) {
        // The combined result counts as granted only when every requested permission was granted,
        // so one refusal sends the whole request down the denied branch.
        if (permission.granted) {
            permissionInterface.invoke()
        } else if (!permission.shouldShowRequestPermissionRationale && isAlert) {
            // A refusal for which the system would still show its rationale falls through with no
            // action. permission.name carries the comma-separated names of the combined
            // permissions, which showPermissionRationale splits back apart.
            showPermissionRationale(activity, permission.name)
        }
    }

    /**
     * 权限结果分发到自定义回调接口。
     * 由 requestLocationWithCallback 使用。
     */
    private fun notifyCustomResult(
        callback: (Permission) -> Unit,
        permission: Permission,
    ) {
        // Pure pass-through: the raw combined Permission, granted or not, reaches the caller with
        // no dialog and no filtering.
        callback(permission)
    }

    /**
     * 显示权限说明对话框，引导用户前往设置。
     * 根据权限列表显示对应的权限名称。
     *
     * @param permissionList 逗号分隔的权限字符串
     */
    private fun showPermissionRationale(
        activity: AppCompatActivity,
        permissionList: String,
    ) {
        // Delegates with no result callback, so the dialog's outcome is not reported anywhere.
        showPermissionRationale(activity, permissionList, null)
    }

    /**
     * 显示权限说明对话框，引导用户前往设置。
     * 根据权限列表显示对应的权限名称，并通过回调通知用户选择结果。
     *
     * @param permissionList 逗号分隔的权限字符串
     * @param onResult 结果回调，用户选择去设置页时为 true，否则为 false；没有可显示的权限名称时直接回调 false
     */
    private fun showPermissionRationale(
        activity: AppCompatActivity?,
        permissionList: String,
        onResult: ((Boolean) -> Unit)?,
    ) {
        // With a null activity this is a no-op, and onResult is not invoked either.
        if (activity == null) {
            return
        }
        // Splitting an empty string yields one empty entry that dropLastWhile removes. That leaves
        // an empty array and, further down, an immediate onResult(false).
        val permissions: Array<String> = permissionList.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        // mapPermissionName indexes this array up to position 9, so the resource needs at least
        // ten entries.
        val permissionNameArray = activity.resources.getStringArray(R.array.array_permission_name)
        val permissionName = StringBuffer()
        for (i in permissions.indices) {
            // Spaces are stripped so that an entry such as " android.permission.CAMERA", which
            // follows a ", " separator, matches the Manifest constants.
            val per = mapPermissionName(permissions[i].replace(" ", ""), permissionNameArray)
            // Duplicates are skipped by a substring test on the text built so far. Fine and coarse
            // location both map to entry 7, so the second adds nothing. READ_CALENDAR maps to an
            // empty string, which every string contains, so it is always skipped. A name that is a
            // substring of an earlier one is skipped as well.
            if (permissionName.toString().contains(per)) {
                continue
            }
            if (permissionName.isNotEmpty()) {
                // The separator depends on the current language: " and " only for en_US, otherwise
                // the ideographic comma. For example, camera plus both media permissions gives
                // names[4] and names[9] joined once, because the second media entry is a
                // duplicate.
                if ("en_US" == LocaleHelper.getLanguage()) {
                    permissionName.append(" and ")
                } else {
                    permissionName.append("\u3001")
                }
            }
            permissionName.append(per)
        }
        val permissionString = permissionName.toString()
        // Reached when nothing displayable remains, for example a request for READ_CALENDAR alone.
        // No dialog is shown and the caller sees false, the same value as a cancel.
        if (permissionString.isEmpty()) {
            onResult?.invoke(false)
            return
        }
        // The joined display names fill the placeholder in the tip string.
        val message = String.format(activity.getString(R.string.string_permission_tip), permissionString)
        val dialogModel = DialogModel(
            content = message,
            title = activity.getString(R.string.string_permission_request),
            confirmString = activity.getString(R.string.string_go_setting),
            cancelString = activity.getString(R.string.dialog_cancel),
            isCancel = false,
            isTouchSide = false
        ).apply {
            this.isShowHtml = true
        }
        DialogConfirm.showDialogWithCallback(activity, dialogModel) { isComplete ->
            if (isComplete) {
                // A request that includes POST_NOTIFICATIONS opens notification settings instead
                // of the general app settings page; the test is an exact match against the split
                // entries.
                if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                    NotificationHelper.openNotificationSettings(activity)
                } else {
                    AppUtil.openAppSettings(activity)
                }
            }
            // onResult runs after any settings navigation and for either button. Callers that pass
            // denied() here therefore call it whether the user went to settings or cancelled.
            onResult?.invoke(isComplete)
        }
    }

    /**
     * 将权限名称映射为显示名。
     * 同时对 Android 13+ 新媒体权限进行兼容。
     *
     * @param permission 权限字符串
     * @param permissionNameArray 权限显示名称数组
     * @return 对应的权限显示名；未知权限返回原字符串，null 返回空字符串
     */
    private fun mapPermissionName(
        permission: String?,
        permissionNameArray: Array<String>,
    ): String {
        // Indexes are fixed positions in array_permission_name. Both storage permissions share 2,
        // the contacts pair shares 3, both location levels share 7 and the two media permissions
        // share 9.
        val result: String? = when (permission) {
            Manifest.permission.CALL_PHONE -> permissionNameArray[0]
            Manifest.permission.RECORD_AUDIO -> permissionNameArray[1]
            Manifest.permission.READ_EXTERNAL_STORAGE -> permissionNameArray[2]
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS -> permissionNameArray[3]
            Manifest.permission.CAMERA -> permissionNameArray[4]
            Manifest.permission.WRITE_CALENDAR -> permissionNameArray[5]
            // The empty name means calendar appears only once, through WRITE_CALENDAR, when both
            // calendar permissions are requested together.
            Manifest.permission.READ_CALENDAR -> ""
            Manifest.permission.ACTIVITY_RECOGNITION -> permissionNameArray[6]
            Manifest.permission.ACCESS_FINE_LOCATION -> permissionNameArray[7]
            Manifest.permission.POST_NOTIFICATIONS -> permissionNameArray[8]
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES -> permissionNameArray[9]
            Manifest.permission.ACCESS_COARSE_LOCATION -> permissionNameArray[7]
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> permissionNameArray[2]
            else -> permission
        }
        // Unknown permissions keep their raw string, so they appear verbatim in the dialog text;
        // only a null input produces an empty result.
        return result ?: ""
    }

    /**
     * 请求权限并通过自定义回调返回结果。
     * 与 requestPermissions 的区别：
     * - requestPermissions：仅在允许时回调无参函数，拒绝时按需弹窗
     * - requestPermissionsWithCallback：把权限结果原样交给调用方处理
     *
     * @param callback 权限结果自定义回调
     */
    private fun requestPermissionsWithCallback(
        activity: AppCompatActivity,
        permissions: Array<String>,
        callback: (Permission) -> Unit,
    ) {
        // Uses the same lifecycle-bound combined request as requestPermissions but takes no
        // isAlert, so no dialog is ever shown from this path.
        RxPermissions(activity)
            .requestEachCombined(*permissions)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                notifyCustomResult(callback, it)
            }
    }

    /**
     * 请求相机权限，支持拒绝后的处理。
     *
     * Android 版本适配：
     * - SDK >= 33 (Android 13+): 相机 + 媒体图片 + 媒体视频
     * - SDK >= 29 (Android 10): 相机 + 外部存储读写
     * - SDK < 29: 仅相机
     *
     * 结果分发规则：
     * - 允许：回调 permissionInterface()
     * - 拒绝且系统仍会显示说明：调用 denied()
     * - 拒绝且系统不再显示说明：isAlert 为 true 时弹窗引导前往设置，对话框关闭后调用 denied()；否则直接调用 denied()
     *
     * @param permissionInterface 权限允许后的回调
     * @param denied 权限拒绝后的回调
     */
    @JvmStatic
    fun requestCameraWithDenied(
        activity: AppCompatActivity,
        isAlert: Boolean,
        permissionInterface: () -> Unit,
        denied: () -> Unit,
    ) {
        // Branches are checked top-down, so an API 33+ device takes only the first. The permission
        // set differs per level, while all three apply the same result rule.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // On API 33+ media access uses READ_MEDIA_IMAGES and READ_MEDIA_VIDEO instead of
                // the storage permissions, and refusing either one counts as refusing the whole
                // request.
                RxPermissions(activity)
                    .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        onCameraResult(
                            permissionInterface,
                            denied,
                            isAlert,
                            activity,
                            it
                        )
                    }
            }

            // API 29 to 32 request the camera together with both external storage permissions.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                RxPermissions(activity)
                    .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        onLegacyCameraResult(
                            permissionInterface,
                            denied,
                            isAlert,
                            activity,
                            it
                        )
                    }
            }

            else -> {
                // Below API 29 only CAMERA is requested.
                RxPermissions(activity)
                    .requestEachCombined(Manifest.permission.CAMERA)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        // onLegacyCameraResult applies the same rules as onCameraResult; only the
                        // requested set differs between branches.
                        onLegacyCameraResult(
                            permissionInterface,
                            denied,
                            isAlert,
                            activity,
                            it
                        )
                    }
            }
        }
    }

    /**
     * 处理相机权限结果（Android 13+）。
     */
    private fun onCameraResult(
        permissionInterface: () -> Unit,
        denied: () -> Unit,
        isAlert: Boolean,
        activity: AppCompatActivity,
        permission: Permission,
    ) {
        // For example, if the camera is granted but media images are refused, the combined result
        // is a denial. If the system would still explain it, denied() runs at once; otherwise,
        // when isAlert is true, the dialog appears first.
        if (permission.granted) {
            permissionInterface()
        } else if (permission.shouldShowRequestPermissionRationale) {
            denied()
        } else {
            if (isAlert) {
                // The dialog's boolean is ignored. denied() runs after either button, and also
                // without any dialog when no display name could be built.
                showPermissionRationale(activity, permission.name) {
                    denied()
                }
            } else {
                denied()
            }
        }
    }

    /**
     * 处理相机权限结果（Android 10-12）。
     */
    private fun onLegacyCameraResult(
        permissionInterface: () -> Unit,
        denied: () -> Unit,
        isAlert: Boolean,
        activity: AppCompatActivity,
        permission: Permission,
    ) {
        // The outcome depends only on the combined flags, so the same refusal behaves identically
        // on API 29 to 32 and below 29.
        if (permission.granted) {
            permissionInterface()
        } else if (permission.shouldShowRequestPermissionRationale) {
            denied()
        } else {
            if (isAlert) {
                showPermissionRationale(activity, permission.name) {
                    denied()
                }
            } else {
                denied()
            }
        }
    }

    /**
     * 请求定位权限（精确定位 + 粗略定位）。
     *
     * @param isAlert 是否在拒绝时引导前往设置
     * @param permissionInterface 权限允许后的回调
     * @param denied 权限拒绝后的回调
     */
    @JvmStatic
    fun requestLocationPermissions(
        activity: AppCompatActivity,
        isAlert: Boolean,
        permissionInterface: () -> Unit,
        denied: () -> Unit,
    ) {
        // Fine and coarse location form one combined result. A user who allows only approximate
        // location therefore still ends in denied() or the settings dialog.
        RxPermissions(activity)
            .requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                onLocationResult(
                    permissionInterface,
                    denied,
                    isAlert,
                    activity,
                    it
                )
            }
    }

    /**
     * 处理定位权限结果。
     */
    private fun onLocationResult(
        permissionInterface: () -> Unit,
        denied: () -> Unit,
        isAlert: Boolean,
        activity: AppCompatActivity,
        permission: Permission,
    ) {
        // Follows the same three-way split as the camera handlers: granted, denied with the
        // rationale still available, or denied without it.
        if (permission.granted) {
            permissionInterface()
        } else if (permission.shouldShowRequestPermissionRationale) {
            denied()
        } else {
            if (isAlert) {
                showPermissionRationale(activity, permission.name) {
                    denied()
                }
            } else {
                denied()
            }
        }
    }

    /**
     * 请求定位和录音权限。
     *
     * @param isAlert 是否在拒绝时引导前往设置
     * @param permissionInterface 权限允许后的回调
     * @param denied 权限拒绝后的回调
     */
    @JvmStatic
    fun requestLocationAndAudio(
        activity: AppCompatActivity,
        isAlert: Boolean,
        permissionInterface: () -> Unit,
        denied: () -> Unit,
    ) {
        // Adding RECORD_AUDIO lets the dialog list both the location and microphone names,
        // names[7] and names[1], with the duplicate location entry dropped.
        RxPermissions(activity)
            .requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO
            )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                onLocationAudioResult(
                    permissionInterface,
                    denied,
                    isAlert,
                    activity,
                    it
                )
            }
    }

    /**
     * 处理定位和录音权限结果。
     */
    private fun onLocationAudioResult(
        permissionInterface: () -> Unit,
        denied: () -> Unit,
        isAlert: Boolean,
        activity: AppCompatActivity,
        permission: Permission,
    ) {
        // A refusal of the microphone alone still fails the whole combined request, even if both
        // location permissions were granted.
        if (permission.granted) {
            permissionInterface()
        } else if (permission.shouldShowRequestPermissionRationale) {
            denied()
        } else {
            if (isAlert) {
                showPermissionRationale(activity, permission.name) {
                    denied()
                }
            } else {
                denied()
            }
        }
    }

    /**
     * 请求活动识别权限。
     * 仅 Android 10+ 需要此权限。
     *
     * @param isAlert 是否在拒绝时引导前往设置
     * @param permissionInterface 权限允许后的回调
     * @param denied 权限拒绝后的回调
     */
    @JvmStatic
    fun requestActivityRecognition(
        activity: AppCompatActivity,
        isAlert: Boolean,
        permissionInterface: () -> Unit,
        denied: () -> Unit,
    ) {
        // Below API 29 no request is made and permissionInterface runs synchronously inside this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RxPermissions(activity)
                .requestEachCombined(Manifest.permission.ACTIVITY_RECOGNITION)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    onActivityRecognitionResult(
                        permissionInterface,
                        denied,
                        isAlert,
                        activity,
                        it
                    )
                }
        } else {
            permissionInterface()
        }
    }

    /**
     * 处理活动识别权限结果。
     */
    private fun onActivityRecognitionResult(
        permissionInterface: () -> Unit,
        denied: () -> Unit,
        isAlert: Boolean,
        activity: AppCompatActivity,
        permission: Permission,
    ) {
        // With isAlert false, a refusal without a rationale goes straight to denied() and no
        // dialog is shown.
        if (permission.granted) {
            permissionInterface()
        } else if (permission.shouldShowRequestPermissionRationale) {
            denied()
        } else {
            if (isAlert) {
                showPermissionRationale(activity, permission.name) {
                    denied()
                }
            } else {
                denied()
            }
        }
    }

    /** 请求存储权限（读写） */
    fun requestStoragePermissions(
        activity: AppCompatActivity,
        permissionInterface: () -> Unit,
    ) {
        // isAlert is fixed to true here, so a permanent refusal always triggers the settings
        // dialog, and the callback fires only on grant.
        requestPermissions(
            activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), isAlert = true, permissionInterface
        )
    }

    /** 请求日历权限（读写） */
    fun requestCalendarPermissions(
        activity: AppCompatActivity,
        isAlert: Boolean,
        permissionInterface: () -> Unit,
    ) {
        // A refusal's dialog text names calendar once, because READ_CALENDAR maps to an empty
        // display name.
        requestPermissions(
            activity, arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ), isAlert, permissionInterface
        )
    }

    /**
     * 请求相机权限（简化版）。
     *
     * 与 requestCameraWithDenied 的区别：
     * - requestCameraPermissions：没有拒绝回调，拒绝时按需弹窗引导前往设置
     * - requestCameraWithDenied：需要提供拒绝回调
     */
    fun requestCameraPermissions(
        activity: AppCompatActivity,
        permissionInterface: () -> Unit,
    ) {
        // Unlike requestCameraWithDenied, every level below 33 asks for the storage permissions
        // too, including devices below API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                activity, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                ), isAlert = true, permissionInterface
            )
        } else {
            requestPermissions(
                activity, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), isAlert = true, permissionInterface
            )
        }
    }

    /** 请求定位权限（结果原样交给调用方处理） */
    fun requestLocationWithCallback(
        activity: AppCompatActivity,
        permissionCustomInterface: (Permission) -> Unit,
    ) {
        // The caller receives the combined Permission and must inspect granted and
        // shouldShowRequestPermissionRationale itself.
        requestPermissionsWithCallback(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            permissionCustomInterface
        )
    }

    /**
     * 请求通知权限（Android 13+）。
     *
     * 版本适配：
     * - SDK >= 33 (Android 13): 需要请求通知权限
     * - SDK < 33: 直接回调
     *
     * 拒绝时不弹窗提示（isAlert=false）。
     */
    fun requestNotificationPermission(
        activity: AppCompatActivity,
        permissionInterface: () -> Unit,
    ) {
        // With isAlert false a refusal produces neither a dialog nor a callback, so the dialog's
        // notification-settings branch is never reached from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                isAlert = false,
                permissionInterface
            )
        } else {
            // Below API 33 the callback runs immediately and synchronously.
            permissionInterface()
        }
    }

    /** 请求联系人读取权限 */
    fun requestContactsPermission(
        activity: AppCompatActivity,
        permissionInterface: () -> Unit,
    ) {
        // Only READ_CONTACTS is requested. WRITE_CONTACTS maps to the same display name but is not
        // asked for here.
        requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            isAlert = true,
            permissionInterface
        )
    }

    /** 请求录音权限 */
    fun requestRecordAudioPermission(
        activity: AppCompatActivity,
        permissionInterface: () -> Unit,
    ) {
        // A refusal without a rationale shows the dialog naming only the microphone entry,
        // names[1].
        requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            isAlert = true,
            permissionInterface
        )
    }
}
