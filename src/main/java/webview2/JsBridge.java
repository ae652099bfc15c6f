/*
 * Receives page calls on a WebView background thread and moves them to the main thread through one
 * Handler. Every script sent back goes through the same Handler, so the callback and the WebView
 * are touched only there. Each call reaches JsCallback together with this bridge, which the
 * callback uses to answer. After destroy, queued posts are dropped and page calls are ignored,
 * because the callback is null.
 */
package webview2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.web.view.MyWebView;

import org.json.JSONObject;

/**
 * 以 "__native__" 注册给页面的桥：页面调用 callNative(action, json, sendId)，在主线程交给 JsCallback；
 * 结果用 evaluateJs（调用页面的具名函数）或 sendById（按请求号回传给 callJs）送回页面。
 * 子类加入更多 @JavascriptInterface 方法，并在 onActivityResult 处理自己启动的页面的结果。
 */
public class JsBridge {

    public interface JsCallback {
        void onBridgeCall(String action, String json, String sendId, JsBridge bridge);
    }

    @Nullable
    protected AppCompatActivity activity;
    @NonNull
    protected MyWebView webView;
    @Nullable
    protected JsCallback callback;
    protected Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(@Nullable AppCompatActivity activity, @NonNull MyWebView webView, JsCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    @JavascriptInterface
    public void callNative(String action, String json, String sendId) {
        // A null action is dropped, and a null json or sendId becomes an empty string, so the
        // callback never receives null for them.
        handler.post(() -> {
            if (callback != null && action != null) {
                callback.onBridgeCall(action, json == null ? "" : json, sendId == null ? "" : sendId, this);
            }
        });
    }

    /**
     * 调用页面函数 function(json)，json 原样作为参数
     */
    public void evaluateJs(String json, String function) {
        runJs("javascript:" + function + "(" + json + ")");
    }

    /**
     * 按请求号把结果交给页面的 callJs(id, json)
     */
    public void sendById(String json, int id) {
        // The id is sent as a JSON string: id 7 with {"ok":1} runs javascript:callJs("7" ,
        // {"ok":1}).
        runJs("javascript:callJs(" + JSONObject.quote(String.valueOf(id)) + " , " + json + ")");
    }

    private void runJs(String script) {
        // evaluateJavascript must run on the main thread; the null means no result callback is
        // wanted.
        handler.post(() -> webView.evaluateJavascript(script, null));
    }

    /**
     * 基类不启动任何页面，所以没有结果要处理；启动页面的子类覆盖此方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
        activity = null;
    }
}
