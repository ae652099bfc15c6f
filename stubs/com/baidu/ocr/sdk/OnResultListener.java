/*
 * Stand-in for the OCR SDK's (Baidu) OnResultListener: hears a result or an error.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
