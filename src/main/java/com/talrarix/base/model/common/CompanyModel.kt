/*
 * Serializable frequent-flyer company entry used for both display and selection. getShowContent
 * gives companyName, the selection content is frequentFlyerProgram, and title and icon are null.
 */
package com.talrarix.base.model.common

import app.ui.ShowContentProvider
import java.io.Serializable

data class CompanyModel(
    /**
     * 常旅客公司Id
     */
    @JvmField var companyId: String? = "",
    /**
     * 常旅客公司名称
     */
    @JvmField var companyName: String? = "",
    /**
     * 排序标识
     */
    @JvmField var sort: String? = "",
    /**
     * 常旅卡缩写
     */
    @JvmField var companyShortName: String? = "",
    /**
     * 常旅卡 城市缩写
     */
    @JvmField var ffcompanyCard: String? = "",
    /**
     * 常旅卡 卡级别缩写
     */
    @JvmField var fcompanyCardName: String? = "",
    /**
     * 常旅Id
     */
    @JvmField var frequentFlyerProgram: String? = "",
) : Serializable, ShowContentProvider, SelectModel {
    /**
     * The selection content differs from the shown text, so a selected row yields
     * frequentFlyerProgram rather than companyName.
     */
    override val content: String?
        get() = frequentFlyerProgram

    override val icon: Any? get() = null

    override fun getShowContent(): String? {
        return companyName
    }

    override val title: String? get() = null
}
