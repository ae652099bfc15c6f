/*
 * Carries a response body string and two codes, all nullable and mutable.
 */
package com.talrarix.base.model.network

data class RespBase(
        var securityCode: String?,
        var RiskCode: String?,
        var resp: String?)
