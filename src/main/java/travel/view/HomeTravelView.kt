package travel.view

import com.talrarix.elder.common.model.travel.HomeTravelModel
import mvp.BaseView

interface HomeTravelView : BaseView {
    /**
     * Receives the home travel list; travels is non-null by type.
     */
    fun showHomeTravels(travels: ArrayList<HomeTravelModel>)
}
