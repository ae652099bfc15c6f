/*
 * Credential type, description and ID, nullable but empty by default, plus a mutable blackList of
 * strings.
 */
package com.talrarix.elder.common.model.valid

data class ValidCertificateModel(
        var credentialType: String? = "",
        var credentialTypeDesc: String? = "",
        var credentialID: String? = "",
        var blackList: MutableList<String> = arrayListOf()
)
