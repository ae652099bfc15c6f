/*
 * Mutable holder for a file path, an ocrType that defaults to "ALL", and nullable text fields.
 */
package com.talrarix.base.model.ocr

class OcrModel(
    var no: String? = null,
    var filePath: String? = null,
    var ocrType: String = "ALL",
    var name: String? = null,
    var expiryDate: String? = null,
    var gender: String? = null,
    var birth: String? = null,
)
