/*
 * A WebView subclass hosts a captcha, and most of its behavior lives in native methods from the
 * DxCaptcha library, loaded when the class is initialized. The constructor runs native setup and
 * then starts a background HandlerThread, binding a WorkingHandler to its looper. A second handler
 * on the main looper forwards each message to a native method. Scrolling is suppressed, and
 * destroy runs native teardown before the WebView's own destroy.
 */
package com.dx.mobile.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.annotation.NativeMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DXCaptchaView extends WebView {

    private static final String TAG = "DXCaptcha";
    private DXCaptchaListener mListener;
    private int mWidth = 300;
    private int mLastWidthMode = MeasureSpec.UNSPECIFIED;
    private int mLastHeightMode = MeasureSpec.UNSPECIFIED;
    private String mAppId = null;

    private String mLanguage = "cn";

    private HashMap<String, Object> mCustomConfig = null;

    private String mApiServer = null;

    private String mApiProject = "dx-captcha";

    private HashMap<String, String> mTokenConfig = null;

    private WorkingHandler mWorkingHandler;
    /**
     * Created along with each view but started only in the constructor, so its looper exists only
     * after that point.
     */
    private HandlerThread mThread = new HandlerThread("DXWorkingThread");

    private static final int ORI_HEIGHT = 2;
    private static final int ORI_WIDTH = 3;
    private static final int ORI_MULTIPLE = 100;
    private static final double ORI_SCALE = 1.5;


    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the thread starts, so mWorkingHandler is still null while this native setup
        // executes.
        innerDXCaptchaView();
        mThread.start();
        // getLooper waits until the started thread has prepared its looper, so start must come
        // first.
        mWorkingHandler = new WorkingHandler(mThread.getLooper());
    }

    static {
        // Loads once at class initialization, before any native method here can run; if it fails,
        // an UnsatisfiedLinkError is thrown and the class is unusable.
        System.loadLibrary("DxCaptcha");
    }

    public DXCaptchaListener getDXCapthchaListener() {
        return mListener;
    }


    @Override
    @NativeMethod
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    @NativeMethod
    private native void innerOnMeasure(int parentWidth, int parentHeight);

    @NativeMethod
    private native void destoryCaptcha();

    @NativeMethod
    private native void innerDXCaptchaView();

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Returns false without calling super, so no overscroll is ever applied.
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any requested position is replaced by the origin, keeping the content pinned at the top
        // left.
        super.scrollTo(0, 0);
    }

    @Override
    public void destroy() {

        destoryCaptcha();

        super.destroy();
    }

    /**
     * init with app id
     */
    @NativeMethod
    public native void init(String appId);

    /**
     * init the config data
     */
    @NativeMethod
    public native void initConfig(HashMap<String, Object> config);


    /**
     * init token config data
     */
    @NativeMethod
    public native void initTokenConfig(HashMap<String, String> config);

    /**
     * init data
     */
    @NativeMethod
    public native void initDXCaptchaData();

    /**
     * start loading with the given listener
     */
    @NativeMethod
    public native void startToLoad(DXCaptchaListener listener);

    /**
     * As an inner class it keeps a reference to the enclosing view, and its messages are handled
     * on DXWorkingThread.
     */
    class WorkingHandler extends Handler {
        WorkingHandler(Looper looper) {
            super(looper);
        }

        @NativeMethod
        @Override
        public native void handleMessage(Message msg);

        @NativeMethod
        private native void a();

        @NativeMethod
        private native JSONObject a(Map<String, Object> map);

        @NativeMethod
        private native void b();

    }

    /**
     * Built during field initialization, before the constructor body runs; every message is
     * handled on the main thread by the native a.
     */
    public Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            a(msg);
        }

        @NativeMethod
        private native void a(Message msg);
    };


}
