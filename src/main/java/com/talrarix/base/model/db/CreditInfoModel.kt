/*
 * Holds CredentialModel lists under four language-suffixed holders; each holder, and the mutable
 * ArrayList inside it, may be null.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.CredentialModel

/**
 * 证件信息
 * */
data class CreditInfoModel(
        var credentials_cn: CreditInfo? = null,
        var credentials_en: CreditInfo? = null,
        var credentials_jn: CreditInfo? = null,
        var credentials_ko: CreditInfo? = null
) {

    data class CreditInfo(
            var credentials: ArrayList<CredentialModel>? = null
    )

}
