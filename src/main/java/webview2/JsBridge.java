package webview2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 网页与 App 之间的桥（以 "__native__" 注册到 WebView）：
 * 网页调用 postMessage(action, json, sendId)，在主线程交给 JsCallback 处理；
 * App 用 sendById / evaluateJs 把结果回传给网页
 */
public class JsBridge {

    /**
     * 处理网页发来的动作
     */
    public interface JsCallback {
        void onBridgeCall(String action, String json, String sendId, JsBridge bridge);
    }

    @Nullable
    protected AppCompatActivity activity;
    protected WebView webView;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private JsCallback callback;

    public JsBridge(@Nullable AppCompatActivity activity, @NonNull WebView webView, JsCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    @JavascriptInterface
    public void postMessage(String action, String json, String sendId) {
        handler.post(() -> {
            if (callback != null && action != null) {
                callback.onBridgeCall(action, json, sendId, this);
            }
        });
    }

    /**
     * 按网页登记的回调编号回传 json
     */
    public void sendById(String json, int id) {
        evaluateJs(id + "," + json, "window.nativeCallback");
    }

    /**
     * 在网页里调用 function(json)，须在 destroy 之前
     */
    public void evaluateJs(String json, String function) {
        handler.post(() -> {
            if (webView != null) {
                webView.evaluateJavascript(function + "(" + json + ")", null);
            }
        });
    }

    /**
     * 所在页面的 onActivityResult 转到这里（拍照、识别等结果）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
        activity = null;
        webView = null;
    }
}
