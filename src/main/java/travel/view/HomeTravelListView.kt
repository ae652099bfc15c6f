package travel.view

import com.talrarix.elder.common.model.travel.HomeTravelModel
import mvp.BaseView

interface HomeTravelListView : BaseView {
    /**
     * Receives a further batch of home travels; travels is non-null by type.
     */
    fun showMoreHomeTravels(travels: ArrayList<HomeTravelModel>)
}
