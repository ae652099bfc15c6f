/*
 * Holds one text in four content_ variants, each nullable and defaulting to empty.
 */
package com.talrarix.base.model.common

class DbCommonModel(@JvmField var content_zh: String? = "",
                    @JvmField var content_en: String? = "",
                    @JvmField var content_jn: String? = "",
                    @JvmField var content_ko: String? = "")
