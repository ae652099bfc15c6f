/*
 * Runs a front-camera silent liveness screen and hands the outcome back to its caller through
 * activity result codes. onCreate sets up a transparent status bar and checks camera and storage
 * permissions. It then inflates the layout, builds a 640x480 front-camera preview config, deletes
 * the previous run's output files and copies the license and model assets into baseDir. onResume
 * attaches the camera and registers this activity for preview frames. onPause releases the SDK and
 * camera, sets a fallback result and finishes. A subclass feeds frames to the SDK and reports
 * results, sharing the detecting and resultPending flags with the lifecycle code here.
 */
package com.zalnolia.talrarix.facepasscustoms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import app.util.FileManager;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.facepass.AbstractOverlayView;
import com.zalnolia.talrarix.common.widget.facepass.CirclePercentView;
import com.zalnolia.talrarix.facepasscustoms.camera.SenseCameraPreview;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;
import camera.PreviewConfig;

import java.io.File;

/**
 * Camera.PreviewCallback brings frames into onPreviewFrame, which a subclass supplies.
 * SenseCameraPreview.StartListener routes a failed camera start into onStartFailed.
 */
public abstract class AbstractSilentLivenessActivity extends AppCompatActivity implements Camera.PreviewCallback, SenseCameraPreview.StartListener {

    /**
     * Root folder for every file the SDK uses: the license and model copies made in onCreate, and
     * the silent_liveness subfolder that holds the result data and the face image.
     */
    public static final String baseDir = FileManager.baseDir;
    //摄像头采集图像路径
    public static final String livenessImagePath = baseDir + "silent_liveness/silent_liveness_image.jpg";

    public static final String uploadDir = baseDir + "silent_liveness/upload/";
    //活体检测结果路径
    protected static final String resultFilePath = baseDir + "silent_liveness/silentLivenessResult";

    /**
     * Hidden and its animation cleared in onPause; the null check there guards it.
     */
    protected View progressView = null;
    protected TextView tipTextView = null;
    protected AbstractOverlayView overlayView = null;
    protected SenseCameraPreview cameraPreview = null;
    /**
     * Built once in onCreate and reused by every onResume to reopen the camera. Subclasses read
     * its preview size and orientation for each frame.
     */
    protected PreviewConfig previewConfig;
    //检测结果标志  是否正在执行检测
    protected boolean detecting = false;
    //尚未返回检测结果
    protected boolean resultPending = true;
    /**
     * Rotating spinner shown by startAnim and hidden by stopAnim; onDestroy also clears its
     * animation.
     */
    CirclePercentView loadingView;

    /**
     * Setup runs in this order: window flags, permission gate, views, preview config, file
     * cleanup, then asset copies. A subclass's onPostCreate can rely on the copied files existing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //1. full screen, transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw beneath a transparent status bar. LAYOUT_STABLE keeps the layout
            // insets fixed when system bars change.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            // On API 23 and up, the translucent navigation flag is cleared as well; the Lollipop
            // block clears only the status flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //2.check permissions
        if (!hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Without both permissions the screen ends at once with result code 2 and
            // result_deal_error_inner set to true. The return skips all view and camera setup, so
            // those fields stay null.
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            showToast(getString(R.string.pls_get_camera_permission));   //Toast提示 permission没允许
            setResult(2, intent); // 设置结果 错误无权限
            finish();
            return;
        }
        //3. ui setting contentView
        setContentView(R.layout.activity_silent_liveness);
        // ImmersionBar styles the system bars around the title view: dark status text, and a
        // navigation bar in the theme color with dark icons.
        ImmersionBar.with(this).titleBar(R.id.ll_comprehensive_title).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).navigationBarDarkIcon(true).init();
        TextView titleTV = (TextView) findViewById(R.id.tv_title);
        titleTV.setText(getString(R.string.sense_liveness_detection));
        // The back arrow ends the screen with RESULT_CANCELED. The NBS calls only bracket the
        // click for instrumentation.
        findViewById(R.id.ll_comprehensive_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                setResult(Activity.RESULT_CANCELED);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tipTextView = (TextView) findViewById(R.id.activity_silent_liveness_tip_text_view);
        tipTextView.setText(R.string.detecting_and_wait);

        // 4. find progressView
        progressView = findViewById(R.id.activity_silent_liveness_progress_view);
        // 5. set InitText

        tipTextView.setText(R.string.detecting_and_wait);

        // 6. obtain overlayView and set startListener to camera
        overlayView = (AbstractOverlayView) findViewById(R.id.activity_silent_liveness_overlay_view);
        // Registering this activity as the start listener sends camera start failures to
        // onStartFailed.
        cameraPreview = (SenseCameraPreview) findViewById(R.id.activity_silent_liveness_camera_preview);
        cameraPreview.setStartListener(this);

        // 7. camera preview config
        //obtain camera id
        int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        //set camera resolution 640x480
        previewConfig = new PreviewConfig.Builder(this)
                .setCameraId(cameraId)
                .setPreviewSize(640, 480)
                .build();
        //detect 准备工作
        //create path
        File dirGyBagFile = new File(baseDir);
        // Creates baseDir before anything is written there, so the asset copies below have a
        // target folder.
        if (!dirGyBagFile.exists()) dirGyBagFile.mkdirs();
        //delete old result files
        File resultFile = new File(resultFilePath);
        // Deletes the result data and face image from an earlier run, so files found after this
        // screen closes come only from this session.
        if (resultFile.exists()) {
            resultFile.delete();
        }
        File imageFile = new File(livenessImagePath);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        //copy model
        FileUtil.copyAssetsToFile(this, "SenseID_Liveness_Silent.lic", baseDir + "SenseID_Liveness_Silent.lic");
        // These asset names are the same paths that SilentLivenessActivity passes to
        // SilentLivenessApi.init in onPostCreate. onPostCreate runs after onCreate, so the files
        // exist before the SDK loads them.
        FileUtil.copyAssetsToFile(this, "M_Detect_Hunter_SmallFace.model", baseDir + "M_Detect_Hunter_SmallFace.model");
        FileUtil.copyAssetsToFile(this, "M_Align_occlusion.model", baseDir + "M_Align_occlusion.model");
        FileUtil.copyAssetsToFile(this, "M_Liveness_Cnn_half.model", baseDir + "M_Liveness_Cnn_half.model");
        FileUtil.copyAssetsToFile(this, "M_Liveness_Antispoofing.model", baseDir + "M_Liveness_Antispoofing.model");

        loadingView = (CirclePercentView) findViewById(R.id.civ_loading);
    }

    /**
     * Stops the spinner's repeating rotation before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        super.onDestroy();
    }

    /**
     * Returns true for a null or empty list, and below API 23, where permissions are granted at
     * install time. Otherwise it returns false at the first permission not granted.
     */
    protected boolean hasPermissions(String... permissions) {
        if (permissions == null || permissions.length < 1) return true;
        if (Build.VERSION.SDK_INT < 23) return true;

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps an SDK error code to a localized message. Codes without a case fall to default and
     * return null.
     */
    protected String getErrorMessage(ResultCode resultCode) {
        String message = null;
        switch (resultCode) {
            case STID_E_CALL_API_IN_WRONG_STATE:
                message = getResources().getString(R.string.api_call_failure);//非法接口调用
                break;
            case STID_E_CAPABILITY_NOT_SUPPORTED:
                message = getResources().getString(R.string.not_surpport_capbility);//不支持
                break;
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                message = getResources().getString(R.string.unspported_license_platform);//不支持的版本
                break;
            case STID_E_LICENSE_INVALID:
                message = getResources().getString(R.string.invalid_license);//无效
                break;
            case STID_E_MODEL_INVALID:
                message = getResources().getString(R.string.invalid_model);
                break;
            case STID_E_MODEL_EXPIRE:
                message = getResources().getString(R.string.expire_model);
                break;
            case STID_E_LICENSE_FILE_NOT_FOUND:
                message = getResources().getString(R.string.license_file_not_found);
                break;
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                message = getResources().getString(R.string.invalid_license_bundle_id);
                break;
            case STID_E_LICENSE_EXPIRE:
                message = getResources().getString(R.string.expire_license);
                break;
            case STID_E_MODEL_FILE_NOT_FOUND:
                message = getResources().getString(R.string.model_file_not_found);
                break;
            case STID_E_API_KEY_INVALID:
                message = getResources().getString(R.string.invalid_key);
                break;
            case STID_E_TIMEOUT:
                message = getResources().getString(R.string.senseid_timeout_error);
                break;
            case STID_E_SERVER_ACCESS:
                message = getResources().getString(R.string.senseid_server_access_error);
                break;
            case STID_E_CHECK_CONFIG_FAIL:
                message = getResources().getString(R.string.check_config_fail);
                break;
            case STID_E_NOFACE_DETECTED:
                message = getResources().getString(R.string.confirm_face_in_rect);
                break;
            // Detection failure and STID_E_HACK show the same message.
            case STID_E_DETECT_FAIL:
            case STID_E_HACK:
                message = getResources().getString(R.string.failure_put_near);
                break;
            case STID_E_SERVER_TIMEOUT:
                message = getResources().getString(R.string.senseid_server_timeout_error);
                break;
            case STID_E_FACE_COVERED:
                message = getResources().getString(R.string.senseid_face_covered_error);
                break;
            case STID_E_INVALID_ARGUMENTS:
                message = getResources().getString(R.string.invalid_params);
                break;
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                message = getResources().getString(R.string.detection_model_not_found);
                break;
            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
                message = getResources().getString(R.string.senseid_align_model_not_found);
                break;
            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
                message = getResources().getString(R.string.senseid_select_model_not_found);
                break;
            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
                message = getResources().getString(R.string.senseid_spoofing_model_not_found);
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Posts to the UI thread, so SDK callbacks on other threads can call it. A null or empty
     * message shows nothing.
     */
    protected void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                }
            }
        });
    }

    /**
     * Makes the spinner visible and attaches a rotation. If an animation has already started, it
     * returns early, so repeated status callbacks do not restart the turn.
     */
    public void startAnim() {
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (loadingView.getAnimation() != null && loadingView.getAnimation().hasStarted()) {
            return;
        }
        // One full turn about the view's own center, taking 2000 ms at constant speed. It repeats
        // until stopAnim or onDestroy clears it, and starts after a 10 ms offset.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);  // 设置后是否保持动画后的样式
        animation.setStartOffset(10);//执行前的等待时间

        // setAnimation does not start the rotation at once; it begins when the view is next drawn.
        loadingView.setAnimation(animation);
    }

    // 相机启动失败
    @Override
    public void onStartFailed() {
        // Called when the preview cannot start the camera. It ends the screen with result code 3
        // and result_deal_error_inner set to true. The isFinishing check stops a second finish
        // call.
        Intent intent = new Intent();
        intent.putExtra("result_deal_error_inner", true);
        setResult(3, intent);
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Clears the rotation and hides the spinner.
     */
    public void stopAnim() {
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops detection first, so any frame arriving during teardown is ignored. Then the SDK is
     * released and the camera is stopped before it is released.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //1. set detecting flag, 释放检测资源
        detecting = false;
        //2. update view
        if (progressView != null) {
            progressView.clearAnimation();
            progressView.setVisibility(View.GONE);
        }
        //3. release
        SilentLivenessApi.release();
        cameraPreview.stopCamera();
        cameraPreview.releaseCamera();

        // 尚未返回结果时设置取消结果码
        if (resultPending) {
            // Result 257 is set only while no SDK callback has reported a result. onSuccess and
            // onFailure clear resultPending, so their result is kept.
            resultPending = false;
            setResult(257);
        }

        // Leaving the foreground always ends the screen; a detection is never resumed.
        if (!this.isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // start preview
        try {
            // The camera is attached before this activity is registered for frames. Any exception
            // ends the screen with result code 3, the same code onStartFailed uses.
            cameraPreview.setCamera(previewConfig);
            previewConfig.setPreviewCallback(this);
        } catch (Exception e) {
            setResult(3);
            finish();
        }
    }


}
