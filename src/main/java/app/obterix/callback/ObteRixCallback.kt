/*
 * View callback with five result methods: companies, a saved ObteRixBean, beans for an Int type, a
 * nullable map list, and one bean with its detail maps.
 */
package app.obterix.callback

import mvp.BaseView
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean

interface ObteRixCallback : BaseView {
    fun onCompaniesLoaded(list: List<CompanyModel>)

    fun onFlightSaved(data: ObteRixBean)

    fun onFlightsByTypeLoaded(type: Int, list: List<ObteRixBean>)

    fun onDataLoaded(list: List<Map<String, Any?>>?)

    fun onFlightDetailLoaded(mainData: ObteRixBean, detailList: List<Map<String, Any?>>?)
}
