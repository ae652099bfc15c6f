/*
 * Receives the recognized document fields once ID recognition finishes.
 */
package ocr;

import com.talrarix.base.model.ocr.OcrModel;

/**
 * 证件识别完成后回传识别结果
 */
public interface OcrCallback {
    void onOcrResult(OcrModel model);
}
