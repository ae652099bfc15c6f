package travel.view

import com.talrarix.elder.common.model.travel.TravelMessageModel
import mvp.BaseView

interface TravelMessageView : BaseView {
    fun showTravelMessages(messages: ArrayList<TravelMessageModel>)
    /**
     * message may be null, so implementations must handle a missing text.
     */
    fun showError(message: String?)
}
