/*
 * Drives the SenseID silent liveness SDK on top of the base screen's camera and files.
 * onPostCreate loads the SDK from the copied assets. The listener's onInitialized starts it and
 * sets detecting, and from then on each preview frame is passed to the SDK with the overlay mask
 * mapped into preview coordinates. Face status callbacks update the tip text and spinner.
 * onSuccess or onFailure stops detection, writes the result data and first face image, sets the
 * activity result and shows a dialog whose callback finishes the screen. The lifecycle overrides
 * at the end wrap the super calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.facepasscustoms;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.sensetime.senseid.sdk.liveness.silent.FaceOcclusion;
import com.sensetime.senseid.sdk.liveness.silent.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;
import com.sensetime.senseid.sdk.liveness.silent.common.util.ImageUtil;

import java.util.List;

@NBSInstrumented
public class SilentLivenessActivity extends AbstractSilentLivenessActivity {

    /**
     * Runs after the base onCreate has copied the license and models to baseDir. Initialization
     * completes through livenessListener.onInitialized, which is what starts detection.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // init sdk
        SilentLivenessApi.init(this, baseDir + "SenseID_Liveness_Silent.lic",
                baseDir + "M_Detect_Hunter_SmallFace.model",
                baseDir + "M_Align_occlusion.model",
                baseDir + "M_Liveness_Cnn_half.model",
                baseDir + "M_Liveness_Antispoofing.model",
                livenessListener);
        SilentLivenessApi.setFaceDistanceRate(0.4f, 0.8f);
    }

    /**
     * 当摄像头端有最新数据回传后，被调用
     * @param data   the data of preview frame, in the format of NV21
     * @param camera the camera object
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames start arriving once onResume opens the camera. They are dropped until
        // onInitialized sets detecting, and again after a result or onPause clears it.
        if (!detecting) {
            return;
        }
        // The size is read from the config for each frame and is the 640x480 set in the base
        // onCreate. The mask bounds are mapped to preview coordinates so the SDK checks the face
        // against the on-screen frame.
        int width = previewConfig.getPreviewSize().getWidth();
        int height = previewConfig.getPreviewSize().getHeight();

        // use input api to input frame to sdk
        SilentLivenessApi.inputData(data, PixelFormat.NV21, new Size(width, height),
                cameraPreview.mapRectToPreview(overlayView.getMaskBounds()), true,
                previewConfig.getCameraOrientation());
    }

    /**
     * Receives every SDK callback. Its result callbacks set the shared flags and the activity
     * result.
     */
    private OnLivenessListener livenessListener = new OnLivenessListener() {

        //记录上一次提示语的时间戳
        private long lastStatusTime;

        /**
         *  检测成功的回调
         * @param livenessDataForServer 返回的检测结果数据
         * @param faceImageList 算法所选出的人脸图像列表
         * @param facePositions 对应人脸图像的坐标列表
         */
        @Override
        public void onSuccess(final byte[] livenessDataForServer, final List faceImageList, final List<Rect> facePositions) {
            // Clearing both flags stops frame input and keeps onPause from replacing RESULT_OK
            // with its fallback code.
            detecting = false;
            resultPending = false;
            //检测结果数据写入文件
            if (livenessDataForServer != null && livenessDataForServer.length > 0) {
                FileUtil.saveDataToFile(livenessDataForServer, resultFilePath);
            }
            //写入待展示图片
            if (faceImageList != null && !faceImageList.isEmpty()) {
                // Only the first image is kept. Its bytes are decoded to a bitmap and saved over
                // livenessImagePath.
                ImageUtil.saveBitmapToFile(NBSBitmapFactoryInstrumentation.decodeByteArray((byte[]) faceImageList.get(0), 0, ((byte[]) faceImageList.get(0)).length), livenessImagePath);
            }
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", false);
            // result_face_rect is added only when both lists are non-empty, and it is the
            // rectangle of that same first image.
            if (faceImageList != null && !faceImageList.isEmpty() && facePositions != null && !facePositions.isEmpty()) {
                intent.putExtra("result_face_rect", facePositions.get(0));
            }
            setResult(RESULT_OK, intent);
            //弹框结束
            DialogUtils.showAlertMessageWithCallback(SilentLivenessActivity.this,getString(R.string.liveness_detection_success),this::finishAfterSuccess);
        }

        /**
         * 结束界面
         */
        private void finishAfterSuccess() {
            // Dialog callback for success; it closes the screen only after the user has seen the
            // message.
            finish();
        }

        /**
         * 检测失败的回调
         * @param code  the error code
         * @param livenessDataForServer 返回的检测结果数据
         */
        @Override
        public void onFailure(final ResultCode code, final byte[] livenessDataForServer, final List faceImageList, final List<Rect> facePositions) {
            // Same file writes as onSuccess, so the caller can read the result data and image
            // after a failure too.
            detecting = false;
            resultPending = false;
            //检测结果数据写入文件
            if (livenessDataForServer != null && livenessDataForServer.length > 0) {
                FileUtil.saveDataToFile(livenessDataForServer, resultFilePath);
            }
            //写入待展示图片
            if (faceImageList != null && !faceImageList.isEmpty()) {
                // 图片解码成bitmap 存入图片路径
                ImageUtil.saveBitmapToFile(NBSBitmapFactoryInstrumentation.decodeByteArray((byte[]) faceImageList.get(0), 0, ((byte[]) faceImageList.get(0)).length), livenessImagePath);
            }
            Intent intent = new Intent();
            // Detection failure sets result_deal_error_inner to false and adds the message as
            // result_info. Any other code sets the flag to true and also shows a toast. Both paths
            // map the code through ResultCodeMapper and finish from a dialog.
            switch (code) {
                case STID_E_DETECT_FAIL:
                    // 通知调用方检测结果
                    intent.putExtra("result_info", getErrorMessage(code));
                    intent.putExtra("result_deal_error_inner", false);
                    setResult(ResultCodeMapper.toResultCode(code),intent);
                    DialogInfoModel dialogInfoModelSDK = new DialogInfoModel(getString(R.string.tip), getErrorMessage(code), "", "");
                    DialogUtils.showAlertWithCallback(SilentLivenessActivity.this,dialogInfoModelSDK,this::finishAfterDetectFail);
                    break;
                default:
                    // 通知调用方检测结果
                    intent.putExtra("result_deal_error_inner", true);
                    showToast(getErrorMessage(code));
                    setResult(ResultCodeMapper.toResultCode(code),intent);
                    DialogInfoModel dialogInfoModelDefaultSDK = new DialogInfoModel(getString(R.string.tip), getErrorMessage(code), "", "");
                    DialogUtils.showAlertWithCallback(SilentLivenessActivity.this,dialogInfoModelDefaultSDK,this::finishAfterError);
                    break;
            }
        }

        private void finishAfterDetectFail(){
            finish();

        }

        private void finishAfterError(){
            finish();
        }

        @Override
        public void onInitialized() {  //成功初始化后被调用
            // Frames are only passed on after this sets detecting, so the SDK never gets input
            // before it is ready.
            SilentLivenessApi.start();
            detecting = true;
        }

        // Within 300 ms of the last shown tip, updates are dropped unless s is 0. Example: a tip
        // at 1000 ms means a call at 1200 ms with s of 1 is ignored, while one at 1350 ms is
        // shown. Checks run in order and the first match wins: s 1, then i1 -1, then s 2, then
        // occlusion, then i1 1.
        @Override
        public void onFaceStatusChanged(int s, FaceOcclusion faceOcclusion, int i1) {

            // control update rate to avoid confusing user
            // 300ms内不要频繁更新
            if (SystemClock.elapsedRealtime() - lastStatusTime < 300 && s != 0) {
                return;
            }
            if (s == 1) {
                tipTextView.setText(R.string.detecting_and_wait);
                stopAnim();
            }  else if (i1 == -1) {
                // 人脸检测失败
                tipTextView.setText(R.string.make_sure_one_face);
                stopAnim();
            } else if (s == 2) {
                // 人脸不全
                tipTextView.setText(R.string.confirm_all_face_in_rect);
                stopAnim();
            } else if (faceOcclusion != null && faceOcclusion.isOcclusion()) {
                // Lists each part whose occlusion status is 2, with "、" before every part after
                // the first. Eye and mouth blocked gives eye、mouth inside the occlusion_cover
                // text.
                StringBuilder covertext = new StringBuilder();
                boolean ifOcclusion = false;
                if (faceOcclusion.getBrowOcclusionStatus() == 2) {
                    ifOcclusion = true;
                    covertext.append(getString(R.string.brow));
                }
                if (faceOcclusion.getEyeOcclusionStatus() == 2) {
                    covertext.append(ifOcclusion ? "、" : "");
                    ifOcclusion = true;
                    covertext.append(getString(R.string.eye));
                }
                if (faceOcclusion.getNoseOcclusionStatus() == 2) {
                    covertext.append(ifOcclusion ? "、" : "");
                    ifOcclusion = true;
                    covertext.append(getString(R.string.nose));
                }
                if (faceOcclusion.getMouthOcclusionStatus() == 2) {
                    covertext.append(ifOcclusion ? "、" : "");
                    covertext.append(getString(R.string.mouth));
                }
                tipTextView.setText(getString(R.string.occlusion_cover, covertext.toString()));
                stopAnim();
            } else if (i1 == 1) {
                // 距离过近
                tipTextView.setText(R.string.posture_too_near);
                stopAnim();
            } else {
                // Only when no problem is found does the spinner run; every other branch hides it.
                tipTextView.setText(R.string.Identification_detect);
                startAnim();
            }

            // Updated only when a tip is actually shown, so the 300 ms window counts from the last
            // visible change.
            lastStatusTime = SystemClock.elapsedRealtime();
        }
    };

    /**
     * Each lifecycle override brackets the super call with NBS tracing. Behavior comes from super,
     * including the camera attach in the base onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
