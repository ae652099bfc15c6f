/*
 * Runs a camera preview for barcode scanning and hands decoded results to a
 * ScanHelper.ScanResultListener. The camera opens once the preview surface exists: from onResume
 * when hasSurface is already true, or else from surfaceCreated. openCamera then creates a
 * CaptureHandler, which drives decoding and calls back into handleDecodeResult, getHandler and
 * drawViewfinder. CameraManager.init in onCreate must come before any CameraManager.get call.
 * onPause quits and drops the handler and closes the driver, so the next resume builds a new
 * handler; each result triggers an optional beep and a vibration before it is forwarded.
 */
package com.neu.airchina.activity.scan;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.scan.ScanHelper;
import com.neu.airchina.common.scan.camera.CameraManager;
import com.neu.airchina.common.scan.decode.CaptureHandler;
import com.neu.airchina.common.scan.decode.InactivityTimer;
import com.neu.airchina.common.scan.view.ViewfinderView;
import com.zalnolia.talrarix.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫描页面
 */
@NBSInstrumented
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    public NBSTraceUnit _nbs_trace;
    /**
     * Told the outcome of camera setup: the exception when opening fails, or null when it
     * succeeds.
     */
    interface ErrorListener {
        void onCameraError(Exception exception);
    }
    /**
     * Applied to both the left and right channels of the beep player.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Null until the camera opens and again after onPause; callers of getHandler and
     * sendMessageToHandler must allow for that.
     */
    private CaptureHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Tracks whether the preview surface exists. It is set in surfaceCreated, cleared in
     * surfaceDestroyed, and decides whether onResume opens the camera directly.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * decodeFormats and characterSet are reset to null on every resume and passed as they are to
     * each new CaptureHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    private Context context;
    private View whiteView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private Camera mainCamera;
    @Nullable
    ErrorListener errorListener;
    private ScanHelper.ScanResultListener resultCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
  NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before onResume or any surface callback reaches CameraManager.get.
        CameraManager.init(getActivity().getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
    NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());}

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.neu.airchina.activity.scan.CaptureFragment");
        View captureView;
        Bundle args = getArguments();
        int layoutId = -1;
        // A "layout_id" argument other than -1 picks a custom layout. That layout must still hold
        // the viewfinder_view, preview_view and view_white ids used below, since they are looked
        // up with no fallback.
        if (null != args && (layoutId = args.getInt("layout_id", -1)) != -1) {
            captureView = inflater.inflate(layoutId, null);
        } else {
            captureView = null;
        }
        if (null == captureView) {
            captureView = inflater.inflate(R.layout.fragment_capture, null);
        }
        viewfinderView = captureView.findViewById(R.id.viewfinder_view);
        surfaceView = captureView.findViewById(R.id.preview_view);
        whiteView = captureView.findViewById(R.id.view_white);
        surfaceHolder = surfaceView.getHolder();

    NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),container,"com.neu.airchina.activity.scan.CaptureFragment");
    return captureView;}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the permission dialog in openCamera; while it is null the dialog is skipped.
        this.context = activity;
    }

    @Override
    public void onResume() {
  NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.neu.airchina.activity.scan.CaptureFragment");
        super.onResume();

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            openCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            // Push-buffer type is what older camera preview surfaces require to receive frames.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        // Any ringer mode other than normal (silent or vibrate) turns the beep off for this
        // resume, while vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.neu.airchina.activity.scan.CaptureFragment");
    }

    @Override
    public void onPause() {
  NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
        if (handler != null) {
            // Stops decode work before the driver closes. Clearing the field lets openCamera build
            // a fresh handler on the next resume.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A scan has finished, so give an indication and pass the result on.
     * 处理扫描结果
     *
     * @param rawResult The contents of the barcode.
     * @param bundle    The captured image
     */
    public void handleDecodeResult(Result rawResult, Bitmap bundle) {
        // Feedback runs for every result, including failed ones. Only a non-null result with
        // non-empty text reaches onScanSuccess; everything else goes to onScanFailed, and nothing
        // is reported when no callback is set.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        if (null != rawResult && !TextUtils.isEmpty(rawResult.getText())) {
            if (null != resultCallback) {
                resultCallback.onScanSuccess(bundle, rawResult.getText());
            }
        } else if(null != resultCallback) {
                resultCallback.onScanFailed();
            }
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            mainCamera = CameraManager.get().getCamera();
        } catch (Exception ioe) {
            if (null != errorListener) {
                errorListener.onCameraError(ioe);
            }
            whiteView.setVisibility(View.VISIBLE);
            if (null != context) {
                DialogUtils.showDialog(context, "在设置-应用-云途出行-权限中开启相机权限，以正常适用扫一扫",
                        "去设置", getResources().getString(R.string.cancel),
                        false, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() { // 去设置
                                EventBus.getDefault().post(true);
                            }

                            @Override
                            public void onCancel() { // 取消按钮

                                EventBus.getDefault().post(false);
                            }
                        });
            }
            return;
        }
        // Reaching here means the driver opened, so the listener gets null as the success signal.
        if (null != errorListener) {
            errorListener.onCameraError(null);
        }
        // Prevents a second handler when openCamera runs again while one already exists.
        if (handler == null) {
            handler = new CaptureHandler(this, decodeFormats, characterSet, viewfinderView);
        }
    }

    /**
     * 发送消息给扫码处理类
     *
     * @param messageId
     */
    public void sendMessageToHandler(int messageId) {
        // Messages are dropped silently while no handler exists, such as before the camera opens
        // or after a pause.
        if (null != handler) {
            Message message = handler.obtainMessage(messageId);
            message.sendToTarget();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        if (mainCamera != null) {
            Camera camera = mainCamera;
            // Only a previewing camera is stopped. The preview callback is cleared first unless
            // one-shot callbacks are in use. Both CameraManager callbacks are then detached from
            // their handler, and the previewing flag is reset.
            if (null != camera && CameraManager.get().isPreviewing()) {
                if (!CameraManager.get().isUseOneShotPreviewCallback()) {
                    camera.setPreviewCallback(null);
                }
                camera.stopPreview();
                CameraManager.get().getPreviewCallback().setHandler(null, 0);
                CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
                CameraManager.get().setPreviewing(false);
            }
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    private void initBeepSound() {
        // Created at most once, and only when beeping is enabled. The volume stream setting lets
        // the hardware volume keys adjust the beep.
        if (playBeep && mediaPlayer == null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            // The beep is read from the raw resource by file descriptor, offset and length. On an
            // IOException the player is dropped, so playBeepAndVibrate skips the sound.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        // vibrate is set true on each resume, so every result after resuming also vibrates for
        // VIBRATE_DURATION.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds to the start so that the next start call plays the whole beep again.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * 接收扫描结果
     * @return
     */
    public ScanHelper.ScanResultListener getResultCallback() {
        return resultCallback;
    }

    /**
     * 设置扫描结果回调
     *
     * @param resultCallback
     */
    public void setResultCallback(ScanHelper.ScanResultListener resultCallback) {
        // May be set before or after the camera opens; handleDecodeResult reads the field anew for
        // each result.
        this.resultCallback = resultCallback;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void onStart() {
  NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.neu.airchina.activity.scan.CaptureFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.neu.airchina.activity.scan.CaptureFragment");}
}
