/*
 * Serializable holder for one state: its code, its name and the id of the nationality it belongs
 * to.
 */
package com.talrarix.base.model.common

import java.io.Serializable

data class AmericaStateModel(
    /**
     * 州名缩写
     */
    @JvmField var CODE: String? = "",
    /**
     * 州名称
     */
    @JvmField var STATE_NAME: String? = "",
    /**
     * 归属国家id
     */
    @JvmField var NATIONALITY_ID: String? = ""
):Serializable
