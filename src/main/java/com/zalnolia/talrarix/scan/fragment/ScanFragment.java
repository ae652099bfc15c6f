/*
 * Scans codes with CameraX. Setup is posted until the PreviewView is laid out, then the camera
 * provider is fetched asynchronously. A back-camera preview and an image analysis use case are
 * bound to this fragment's lifecycle, and the analysis runs ScanCodeAnalyzer on a single thread.
 * Decoded text comes back through onScanResult and goes to the callback given to
 * setResultCallback. onResume re-arms the analyzer so scanning continues when the screen is shown
 * again, and the torch works only once binding has produced cameraControl.
 */
package com.zalnolia.talrarix.scan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.widget.ImageView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.common.util.concurrent.ListenableFuture;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.scan.decoding.ScanCodeAnalyzer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.AgreementCallback;

import qrcode.QrCodeDecoder;

import app.util.AnimationHelper;

/**
 * 扫码解析界面
 */
public class ScanFragment extends BaseFragment implements AgreementCallback {
    @BindView(R.id.preview_view)
    PreviewView preview_view;
    @BindView(R.id.iv_scan_view)
    ImageView iv_scan_view;
    /**
     * A single thread makes frames get analysed one at a time. It is shut down in onDestroy.
     */
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    /**
     * Last torch state sent to the camera; starts off.
     */
    private boolean torchOn = false;
    private CameraControl cameraControl;
    private ImageAnalysis imageAnalysis;
    private ScanCodeAnalyzer scanAnalyzer;

    /**
     * Must be set before a code is decoded, because onScanResult calls it without a null check.
     */
    private QrCodeDecoder.DecodeCallback resultCallback = null;

    private void initCameraProvider(Size screenSize) {
        // Rotation is read here on the main thread, before the asynchronous callback, and the same
        // value is applied to both use cases.
        int rotation = preview_view.getDisplay().getRotation();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor, which bindCameraUseCases needs for binding to
        // the lifecycle and touching the view.
        cameraProviderFuture.addListener(() -> bindCameraUseCases(cameraProviderFuture, rotation, screenSize), ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * 配置预览界面
     */
    private void setupPreview() {
        // Created before the post so the analyzer already exists when createImageAnalysis attaches
        // it.
        scanAnalyzer = new ScanCodeAnalyzer(getActivity(), this);

        // Posting runs the camera setup after the view is attached and laid out, which is where
        // getDisplay and the measured size are read.
        preview_view.post(() -> {
            //预览界面的分辨率按屏幕大小非相机图像大小来比例
            Size screenSize = new Size(preview_view.getMeasuredWidth(), preview_view.getMeasuredHeight());
            initCameraProvider(screenSize);
        });
    }

    //图像分析
    private ImageAnalysis createImageAnalysis(int rotation, Size screenSize) {
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setTargetResolution(screenSize)
                .setTargetRotation(rotation)
                .build();
        // Frames reach the analyzer on analysisExecutor. analyze, and the onScanResult call it
        // makes, therefore run off the main thread.
        analysis.setAnalyzer(analysisExecutor, scanAnalyzer);
        return analysis;
    }

    //预览界面
    private Preview createPreview(int rotation, Size screenSize) {
        return new Preview.Builder()
                .setTargetResolution(screenSize)
                .setTargetRotation(rotation)
                .build();
    }

    //绑定相机的解析
    private void bindCameraUseCases(ListenableFuture<ProcessCameraProvider> providerFuture, int rotation, Size screenSize) {
        // This runs on the main executor once the future completes, so get does not block. Any
        // failure is logged and leaves cameraControl null, which makes toggleTorch do nothing.
        try {
            ProcessCameraProvider provider = providerFuture.get();
            Preview preview = createPreview(rotation, screenSize);
            imageAnalysis = createImageAnalysis(rotation, screenSize);
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            // Removes use cases bound earlier, so a repeated bind starts from none.
            provider.unbindAll();
            Camera camera = provider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
            // The surface provider is attached only after binding, because it takes the bound
            // camera's info.
            preview.setSurfaceProvider(preview_view.createSurfaceProvider(camera.getCameraInfo()));
            cameraControl = camera.getCameraControl();
        } catch (Exception e) {
            Log.e("ScanFragment", "Camera binding failed", e);
        }
    }

    public void setResultCallback(QrCodeDecoder.DecodeCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    //闪光灯
    public void toggleTorch() {
        // Before binding completes, or if it failed, the call is ignored and torchOn keeps its
        // value.
        if (cameraControl != null) {
            torchOn = !torchOn;
            cameraControl.enableTorch(torchOn);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket_book_flight_scan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupPreview();
        // Starts the looping translate animation on the scan-line image.
        AnimationHelper.startLoopTranslate(iv_scan_view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running analysis and drops queued frames. After this no frame
        // is analysed.
        analysisExecutor.shutdownNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null if initData has not run yet.
        if (scanAnalyzer != null) {
            scanAnalyzer.resetAnalyzing();
        }
    }

    @Override
    public void onScanResult(String scanStr) {
        // Runs on the analysis thread and passes the raw decoded text on unchanged.
        resultCallback.onDecodeSuccess(scanStr);
    }
}
