/*
 * Sends one file and a type label as a form post and reports the outcome through an RxJava
 * Emitter. A failure while building the form, a network failure or a response that cannot be
 * parsed each call onError and then onComplete. A parsed response emits the first entry of its fs
 * list and then completes.
 */
package app.api;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.UploadRespModel;

import app.error.ApiException;
import http.AsyncHttpClient;
import http.FormParams;
import http.TextResponseHandler;
import io.reactivex.Emitter;

import java.io.File;

public class FileUploader {
    @Deprecated public static void uploadFile(File file, String type, Emitter<String> emitter) {
        FormParams params = new FormParams();
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            // Any exception while filling the form is reported here, and the method returns before
            // a request is sent.
            params.putFile("files", file);
            params.putText("type", type);
        }
        catch(Exception e) {
            emitter.onError(e);
            emitter.onComplete();
            return;
        }

        client.post("https://files.example:9061/up/up/fu.json", params, new TextResponseHandler() {
            @Override
            public void onFailure(Throwable error, String response) {
                // The underlying error and response body are dropped, so subscribers only see an
                // ApiException keyed resp_network_error.
                emitter.onError(new ApiException("resp_network_error"));
                emitter.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                String result;
                try {
                    // An empty or null fs list throws here and goes to onError, so nothing is
                    // emitted.
                    result = JsonUtils.parseObject(response, UploadRespModel.class).fs.get(0);
                }
                catch(Exception e) {
                    emitter.onError(e);
                    emitter.onComplete();
                    return;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }
}
