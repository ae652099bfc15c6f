/*
 * Makes sure the Baidu OCR SDK singleton holds an access token before OCR work, then calls the
 * caller's callback. When no token is cached it requests one with an AK/SK pair and stores the
 * result. The callback runs on success, on error, and at once when a token already exists, so it
 * does not tell callers whether a token is present.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Application;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.zalnolia.talrarix.MyApp;

public class OcrTokenHelper {

    public interface OnSuccessCallback {
        void onSuccess();
    }

    /**
     * Get OCR access token if missing, then invoke callback (also when the request fails).
     */
    public static void requestAccessToken(final OnSuccessCallback callback) {
        final Application application = MyApp.getInstance();
        //去获取OCR的access_token
        if (OCR.getInstance(application).getAccessToken() == null) {
            OCR.getInstance(application).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    // Stored on the same singleton, so the next call finds it and skips the
                    // request.
                    OCR.getInstance(application).setAccessToken(result);
                    callback.onSuccess();
                }

                @Override
                public void onError(OCRError error) {
                    callback.onSuccess();
                }
            }, MyApp.getInstance(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
        } else {
            callback.onSuccess();
        }
    }
}
