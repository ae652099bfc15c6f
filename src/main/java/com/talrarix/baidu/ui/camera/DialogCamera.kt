package com.talrarix.baidu.ui.camera

import androidx.appcompat.app.AppCompatActivity
import com.talrarix.baidu.model.CameraResultModel

/**
 * Stand-in for the OCR camera dialog (camera capture with card recognition by the OCR service).
 * Neither the camera device nor the recognition service is available here, so nothing is shown
 * and the scan ends as cancelled: the callback is never called.
 */
object DialogCamera {

    @JvmStatic
    fun show(activity: AppCompatActivity, outputFilePath: String, contentType: String, callback: (CameraResultModel) -> Unit) {
    }
}
