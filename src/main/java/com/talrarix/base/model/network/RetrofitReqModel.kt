/*
 * Describes one network request: its parameters, the class expected back, and the codes that count
 * as success, which isSuccess checks against a returned code.
 */
package com.talrarix.base.model.network

data class RetrofitReqModel<T>(
    val paramMap: Map<String, Any>,
    val adapter: String = "",
    val procedure: String = "",
    val clazz: Class<T>,
    val url: String = "",
    val requestType: String = "",
    val successCode: String = "",
    //是否第一次请求
    var firstRequest: Boolean = true,
) {
    /**
     * Exact, case-sensitive match on requestType, so the default empty value gives false.
     */
    val isHwRequest: Boolean get() = requestType == "HUAWEI"

    // successCode为999999999或code为00000000时视为成功，否则successCode中包含code即成功
    fun isSuccess(code: String): Boolean {
        // Whole comma-separated entries match, so successCode "0000,1001" accepts code "1001" but not "100".
        return successCode == "999999999" || code == "00000000" || (successCode.isNotEmpty() && successCode.split(",").contains(code))
    }
}
