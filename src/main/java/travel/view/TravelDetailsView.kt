package travel.view

import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import mvp.BaseView

interface TravelDetailsView : BaseView {
    /**
     * Receives the whole details model in one call; details is non-null.
     */
    fun showTravelDetails(details: TravelDetailsAllModel)
}
