/*
 * Sends a signed form POST to a given URL and exposes the parsed reply as a Flowable. postRequest
 * wraps postForm in a buffered Flowable and subscribes the observer through ObservableUtils with
 * the caller's tag. postForm gets the parameter map from buildParams, sends it as JSON in a single
 * form field, and runs the call synchronously on the shared OkHttp client. It emits the
 * "resultData" map when the body's code is 200. The public static baseUrl, appKey and appSecret
 * fields are shared by every call.
 */
package app.net2;

import android.util.Base64;

import app.common.JsonUtils;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.RetrofitClient;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.DateUtils;

import com.zalnolia.talrarix.common.utils.ObservableUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.disposables.Disposable;

public class ApiRequest {

    public static String baseUrl = "http://wifi.carrier.example/api/index.php?c=planemonitor&a=getlatlng";
    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    private static final byte[] aesIv = "c558Gq0YQK2QUlMc".getBytes();

    /**
     * Sorting the names makes the string independent of map iteration order. For example,
     * {timestamp:T, app_key:K, data:D} becomes "app_keyKdataDtimestampT". That string is wrapped
     * in appSecret on both sides and AES-encrypted with appSecret as the key. The result is null
     * if encryption fails.
     */
    public static String sign(Map<String, ?> params, String appSecret) {
        List<String> paramNames = new ArrayList<>(params.keySet());
        Collections.sort(paramNames);

        StringBuilder sb = new StringBuilder();
        for (String paramName : paramNames) {
            // A null value is appended as the text "null".
            sb.append(paramName).append(params.get(paramName));
        }
        String shaSrc = appSecret + sb.toString() + appSecret;
        String sign = encryptAes(appSecret, shaSrc);
        AnalyticsTracker.log(sign);
        return sign;
    }

    /**
     * Uses AES/CBC/PKCS5Padding with the fixed aesIv and the key's bytes in the default charset.
     * AES accepts only 16, 24 or 32-byte keys, so any other length throws in init. Like any other
     * failure, that exception is caught, printed and turned into a null return. NO_WRAP keeps the
     * Base64 output on one line.
     */
    public static String encryptAes(String key, String value) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(aesIv);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private static Map<String, String> buildParams(HashMap<String, String> requestParams) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();

        // A null or empty request map sends an empty "data" value instead of "{}" or "null".
        String data = "";
        if (requestParams != null && !requestParams.isEmpty()) {
            String json = JsonUtils.toJson(requestParams);
            data = URLEncoder.encode(json, "UTF-8");
        }

        params.put("app_key", appKey);
        params.put("data", data);
        params.put("timestamp", DateUtils.getCurrentDateTime());
        // The sign entry must be added last so that it covers app_key, data and timestamp but not
        // itself.
        params.put("sign", sign(params, appSecret));
        return params;
    }

    private static void postForm(HashMap<String, String> requestParams, String url, FlowableEmitter<ResponseMap> emitter) throws Exception {
        FormBody.Builder formDataBuilder = new FormBody.Builder();
        // The whole signed map travels as one JSON string in the outer "data" field, while its
        // inner "data" entry is URL-encoded JSON.
        formDataBuilder.add("data", JsonUtils.toJson(buildParams(requestParams)));

        RequestBody formBody = formDataBuilder.build();
        String contentLength = String.valueOf(formBody.contentLength());

        Request request = new Request.Builder()
                .url(url)
                .header("Content-Type", "multipart/form-data")
                .header("Content-Length", contentLength)
                .post(formBody)
                .build();

        // The call is blocking and runs on whatever thread subscribes to the Flowable.
        Response response = RetrofitClient.INSTANCE.getOkHttpClient().newCall(request).execute();

        // A non-2xx status closes the response and throws. Flowable.create delivers that exception
        // to the observer as onError.
        if (!response.isSuccessful()) {
            int httpCode = response.code();
            response.close();
            throw new IOException("Unexpected HTTP status " + httpCode);
        }

        String resultStr = response.body().string();
        ResponseMap responseMap = ResponseMap.fromJson(resultStr);

        int code = responseMap.getInt("code");
        String errorMsg = responseMap.getString("msg");
        ResponseMap resultData = responseMap.getMap("resultData");

        // Code 200 here is the application code inside the JSON body, separate from the HTTP
        // status. Only resultData is emitted, and any other code becomes an ApiErrorException
        // carrying the code, message, raw body and parsed map.
        if (code == 200) {
            //success
            emitter.onNext(resultData);
            emitter.onComplete();
        } else {
            ApiErrorException exception = new ApiErrorException(String.valueOf(code), errorMsg, resultStr, responseMap);
            throw exception;
        }

    }

    public static Disposable postRequest(Object tag, String url, HashMap<String, String> requestParams, BaseErrorObserver<ResponseMap> observer) {
        // The target is set before subscribing so the observer already knows its tag when the
        // first signal arrives.
        observer.setTarget(tag);
        Flowable<ResponseMap> flowable = Flowable.create(
                emitter -> postForm(requestParams, url, emitter),
                BackpressureStrategy.BUFFER);
        return ObservableUtils.subscribeSafely(tag, flowable, observer);
    }
}
