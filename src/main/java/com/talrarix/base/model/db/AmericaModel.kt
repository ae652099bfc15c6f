/*
 * Holds state lists under four locale-named fields, each defaulting to an empty list.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.AmericaStateModel

data class AmericaModel(
    var zh_CN: List<AmericaStateModel> = emptyList(),
    var en_US: List<AmericaStateModel> = emptyList(),
    var jn_JP: List<AmericaStateModel> = emptyList(),
    var ko_KR: List<AmericaStateModel> = emptyList()
)
