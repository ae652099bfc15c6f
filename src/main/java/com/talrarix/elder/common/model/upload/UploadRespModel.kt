/*
 * Upload response whose fs list of strings defaults to empty rather than null.
 */
package com.talrarix.elder.common.model.upload

data class UploadRespModel( // 上传文件
        var fs: List<String> = emptyList()
)
