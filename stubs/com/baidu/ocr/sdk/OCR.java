/*
 * Stand-in for the OCR SDK's (Baidu) OCR client. The OCR service can't be had: asking for a token answers
 * onError, so no token is ever held.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {

    /** Error code given to onError: the OCR service is not available. */
    public static final int ERROR_NOT_AVAILABLE = -100;

    private static OCR instance;

    private AccessToken accessToken;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak,
            String sk) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(ERROR_NOT_AVAILABLE, "OCR service not available"));
            }
        });
    }
}
