/*
 * Sends multipart form posts through the shared OkHttp client and hands results back on the main
 * thread. post adds the text fields from FormParams, then the files, and enqueues the call. The
 * OkHttp callback reads the whole body as text before posting to the handler. Network errors reach
 * onFailure with a null body; non-2xx responses reach onFailure with an HTTP code exception and
 * the body text.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.network.RetrofitClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 异步 HTTP 请求：在后台发送，结果回到主线程交给 TextResponseHandler
 */
public class AsyncHttpClient {
    /**
     * Bound to the main looper so handler callbacks run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 以 multipart/form-data 提交 params
     */
    public void post(String url, FormParams params, TextResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> text : params.texts.entrySet()) {
            body.addFormDataPart(text.getKey(), text.getValue());
        }
        for (Map.Entry<String, File> file : params.files.entrySet()) {
            // Each file part is sent under its file name with a generic binary type.
            body.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(file.getValue(), MediaType.parse("application/octet-stream")));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        RetrofitClient.INSTANCE.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> handler.onFailure(e, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // Read here on the background thread so the main thread does no I/O; string() also
                // closes the body.
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    mainHandler.post(() -> handler.onSuccess(code, text));
                } else {
                    mainHandler.post(() -> handler.onFailure(new IOException("HTTP " + code), text));
                }
            }
        });
    }
}
