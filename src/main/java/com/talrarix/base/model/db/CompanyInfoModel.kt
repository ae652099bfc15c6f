/*
 * Groups CompanyModel lists under a companys_cn and a companys_en holder; either holder or its
 * list may be null.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.CompanyModel

/**
 * 工作实体
 * */
data class CompanyInfoModel(
        @JvmField var companys_cn: CompanyInfo? = null,
        @JvmField var companys_en: CompanyInfo? = null
) {


    data class CompanyInfo(
            @JvmField var companys: List<CompanyModel>? = null
    )

}
