/*
 * Handles "talkingdata" URLs sent from a WebView page. It parses a JSON command and either returns
 * the TalkingData device ID to the page or calls a method of this class with the same name. A
 * single, lazily created instance holds the caller's Activity only while one command runs.
 */
package app.analytics2;

import android.app.Activity;
import android.webkit.WebView;

import com.zalnolia.talrarix.MyApp;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理H5页面发来的 talkingdata 开头的URL，用于 talking data 数据统计
 * URL 在前12个字符之后为JSON：{"functionName":..., "arguments":[...]}
 * functionName 为 getDeviceId 时把设备ID回传给H5，否则按名称反射调用本类方法
 */

public class TalkingDataBridge {
	private static volatile TalkingDataBridge instance;
    
    Activity activity = null;
    String pendingUrl = null;

    public static TalkingDataBridge getInstance() {
        if (instance == null) {
          synchronized(TalkingDataBridge.class) {
            if (instance == null) {
              instance = new TalkingDataBridge();
            }
          }
        } 
        return instance;
      }

	public boolean handleTalkingDataUrl(Activity a, String urlString, WebView webView){
        if (urlString == null || !urlString.startsWith("talkingdata")) {
            return false;
        }
        try {
        	instance.activity = a;
            // Skips the 11-character prefix plus one more character. The decoded rest must be a
            // JSON object with functionName and arguments.
            String commandAndParams =  URLDecoder.decode(urlString).substring(12);

            JSONObject jsonObject = new JSONObject(commandAndParams);
            String command = jsonObject.getString("functionName");
            JSONArray arguments = jsonObject.getJSONArray("arguments");
            if("getDeviceId".equals(command)){
            	instance.replyDeviceId(arguments, webView);
            } else {
                // Any other name is looked up by reflection among this class's declared methods
                // that take one JSONArray parameter.
                TalkingDataBridge.class.getDeclaredMethod(command, JSONArray.class).invoke(instance, arguments);
            }
        }catch (Exception e) {
        } finally {
        	// Runs even when parsing or the call throws, so the Activity is never kept past one
        	// command.
        	instance.activity = null;
        }
        // Returns true for every talkingdata URL, even when decoding or dispatch failed, because
        // the exception is swallowed above.
        return true;
    }

    private void replyDeviceId(JSONArray arguments, WebView webView) throws JSONException {
        String deviceId = TalkingDataSDK.getDeviceId(MyApp.getInstance());
        // 将设备ID发送给h5
        String callback = arguments.getString(0);
        // Accepts only dotted identifier paths such as app.onId. Any other callback returns
        // without loading anything.
        if (!callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
            return;
        }
        // For callback app.onId and device ID abc, this builds javascript:app.onId('abc').
        String url = "javascript:"+callback+"('"+deviceId+"')";
        webView.loadUrl(url);
    }
}
