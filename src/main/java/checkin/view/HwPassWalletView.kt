package checkin.view

import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.hw.HWPassWalletModel
import mvp.BaseView
import java.util.ArrayList

/**
 * In showFlightsAndPersons, pers is a nested list parallel to flights.
 */
interface HwPassWalletView : BaseView {
    fun showLoading()
    fun showEmpty()
    fun showError(msg: String)
    fun showPassWallet(passWallet: HWPassWalletModel)
    /**
     * 旅程 对应航班等信息
     */
    fun showFlightsAndPersons(
        flights: ArrayList<FlightModel>,
        pers: ArrayList<ArrayList<PersonModel>>
    )
}
