/*
 * Runs the live scan loop between the main thread and a private "decode" HandlerThread. The
 * constructor builds the ZXing hints, starts that thread and the preview, and asks for the first
 * frame. decodeHandler rotates and crops each frame, then posts decode_succeeded or decode_failed
 * back here. A failure asks for another frame. A success hands the result to the fragment and
 * waits in SUCCESS for restart_preview. CameraManager.get() must return an instance before
 * construction. quitSynchronously moves to DONE and stops the camera and the thread.
 */
package com.neu.airchina.common.scan.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.neu.airchina.activity.scan.CaptureFragment;
import com.neu.airchina.common.scan.camera.CameraManager;
import com.neu.airchina.common.scan.view.ViewfinderView;
import com.zalnolia.talrarix.R;

import java.util.Hashtable;
import java.util.Vector;

import scanner.BarcodeFormats;

/**
 * 扫码流程：在主线程开始预览、请求对焦和预览帧，在解码线程识别取景框内的条码，
 * 识别出时把结果交给CaptureFragment，识别不出时取下一帧。
 */
public final class CaptureHandler extends Handler {

    private static final int MSG_AUTO_FOCUS = 1;

    /**
     * PREVIEW: a frame is being fetched or decoded. SUCCESS: frames stop until a restart. DONE:
     * quitSynchronously has run.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureFragment fragment;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Used only on the decode thread; its hints are set once, and it is reset after every frame.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    /**
     * 预览帧与扫码界面的比例，识别时换算取景框和可能的点
     */
    private float scaleX = 1f;
    /**
     * Written in decode and read by the point callback, which ZXing calls during that same decode,
     * so both happen on the decode thread.
     */
    private float scaleY = 1f;
    private State state;

    /**
     * @param decodeFormats 为空时识别所有一维码和二维码
     * @param characterSet  为空时按默认字符集
     */
    public CaptureHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats,
                          String characterSet, final ViewfinderView viewfinderView) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // A null or empty list falls back to all one- and two-dimensional formats.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(BarcodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(BarcodeFormats.TWO_D_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // 识别中找到的点画在取景框上
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                // Dividing by the scale turns preview pixels into view pixels. With scaleX 0.5, a
                // point at x 100 is drawn at 200.
                viewfinderView.addPossibleResultPoint(new ResultPoint(point.getX() / scaleX, point.getY() / scaleY));
            }
        });
        multiFormatReader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        // The thread must be started before getLooper, or the looper does not exist yet.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Quitting the looper lets the thread end, which quitSynchronously waits for
                    // with join.
                    getLooper().quit();
                }
            }
        };

        // restartPreviewAndDecode only acts from SUCCESS, so starting here makes that first call
        // switch to PREVIEW and ask for the first frame.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == MSG_AUTO_FOCUS) {
            // 预览中一直对焦
            if (state == State.PREVIEW) {
                // Each focus request reports once, so asking again here keeps focusing going.
                // Leaving PREVIEW ends this chain.
                CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
            }
        } else if (message.what == R.id.restart_preview) {
            // Does nothing unless the state is SUCCESS, so a restart while a frame is already in
            // PREVIEW asks for no second frame.
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            // obj is the Pair built in decode, a result with its thumbnail.
            Pair<Result, Bitmap> decoded = (Pair<Result, Bitmap>) message.obj;
            // The state is already SUCCESS, so no further frames are asked for until the fragment
            // sends restart_preview.
            fragment.handleDecodeResult(decoded.first, decoded.second);
        } else if (message.what == R.id.decode_failed) {
            // 识别不出或结果没有用上时，继续取下一帧
            state = State.PREVIEW;
            // Only a new frame is asked for; focus keeps running through its own MSG_AUTO_FOCUS
            // messages.
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /**
     * 停止预览和解码线程，页面暂停时调用
     */
    public void quitSynchronously() {
        state = State.DONE;
        // Stopping the preview first clears both callbacks, so no new frame or focus message can
        // come in.
        CameraManager.get().stopPreview();
        // The quit message waits behind any decode already queued, so that frame is still decoded
        // first.
        decodeHandler.obtainMessage(R.id.quit).sendToTarget();
        try {
            // Waits at most 500 ms; a decode still running after that is not awaited.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // 不再等待解码线程
        }
        // Drops results that reached the queue while waiting, so the fragment gets no result after
        // quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // Only the first restart after a success takes effect; in PREVIEW or DONE this does
        // nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
            // Redraws the viewfinder for the new round of scanning.
            fragment.drawViewfinder();
        }
    }

    /**
     * 在解码线程识别一帧预览(横向的YUV数据)中取景框内的部分
     */
    private void decode(byte[] data, int width, int height) {
        // 页面竖屏，先把亮度数据转正
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the luminance plane (the first width*height bytes) 90° clockwise. With
                // width 4 and height 3, source (x=0, y=0) lands at index 0*3+3-0-1 = 2, the end of
                // the first row of 3.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // After rotation the frame is height wide and width tall, matching the portrait screen.
        int previewWidth = height;
        int previewHeight = width;
        Rect frame = CameraManager.get().getFramingRect();
        Rect crop = new Rect(0, 0, previewWidth, previewHeight);
        if (frame != null && ScanConfig.screenWidth > 0 && ScanConfig.screenHeight > 0) {
            // Maps screen coordinates to preview pixels. A 1080×1920 rotated frame on a 1080×2160
            // screen gives scaleX 1.0 and scaleY about 0.889.
            scaleX = (float) previewWidth / ScanConfig.screenWidth;
            scaleY = (float) previewHeight / ScanConfig.screenHeight;
            crop.set((int) (frame.left * scaleX), (int) (frame.top * scaleY),
                    (int) (frame.right * scaleX), (int) (frame.bottom * scaleY));
            // Clips the crop to the frame. If it does not overlap the frame at all, the whole
            // frame is decoded instead.
            if (!crop.intersect(0, 0, previewWidth, previewHeight)) {
                crop.set(0, 0, previewWidth, previewHeight);
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, previewWidth, previewHeight,
                crop.left, crop.top, crop.width(), crop.height(), false);
        Result rawResult = null;
        try {
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            rawResult = null;
        } finally {
            // Runs on success and failure alike, clearing state that decodeWithState kept, so the
            // next frame starts fresh.
            multiFormatReader.reset();
        }
        if (rawResult != null) {
            // The thumbnail comes from the cropped source, so the fragment gets the framed area,
            // not the whole frame.
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            obtainMessage(R.id.decode_succeeded, new Pair<>(rawResult, barcode)).sendToTarget();
        } else {
            obtainMessage(R.id.decode_failed).sendToTarget();
        }
    }
}
