package contract

import com.talrarix.elder.common.model.unity.ETipModel
import mvp.BaseView

/**
 * View of the elder flight search screen: shows the travel tips read for the search.
 */
interface TQryView : BaseView {
    fun showTravelTips(tips: List<ETipModel>?)
}
