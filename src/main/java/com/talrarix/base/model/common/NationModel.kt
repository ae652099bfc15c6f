/*
 * Nationality entry used both as a multi-type list item and as a selectable option, with sort,
 * title and content mapped onto the inherited sort and nationality.
 */
package com.talrarix.base.model.common

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NationModel(@JvmField var nationalityId: String? = "",
                       @JvmField var nationality: String? = "",
                       @JvmField var findCode: String? = "",
                       @JvmField var nationlityCode: String? = "") : WordBaseModel(), MultiItemEntity, SelectModel {

    override fun getItemType(): Int {
        // Only a sort of exactly "#" gives NATION_HOT (1); any other value, including null, gives
        // NATION_DEFAULT (2).
        return if ("#" == sort) NATION_HOT else NATION_DEFAULT
    }

    companion object {

        const val NATION_HOT = 1//热门
        const val NATION_DEFAULT = 2//普通

        /**
         * Sets sort to "#", so this entry is typed as hot.
         */
        fun defaultModel() = NationModel().apply {
            sort = "#"
        }

        /**
         * Case-sensitive match on four codes; "cn" or null returns false.
         */
        fun isChina(nation: String?) =
            when (nation) {
                "CN", "HK", "MO", "TW" -> true
                else -> false
            }
    }

    override val title get() = sort
    override val content get() = nationality
    override val icon: Any? get() = null
}
