/*
 * Serializable rule tied to a dep/arr pair; cityName joins the names looked up for both.
 */
package com.talrarix.base.model.order

import app.reference.ReferenceDataFacade
import java.io.Serializable

class MileageRulesModel(
    var dep: String? = null,
    var arr: String? = null,
    var rulesDesc: String? = null
) : Serializable {

    /**
     * Recomputed on every read and joined with "-".
     */
    val cityName: String
        get() {
            val facade = ReferenceDataFacade
            return facade.getCityNameByPar(dep) + "-" + facade.getCityNameByPar(arr)
        }
}
