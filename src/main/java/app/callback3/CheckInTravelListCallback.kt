/*
 * An implementer hears about one loaded travel, a whole loaded ArrayList of travels, or one
 * updated travel.
 */
package app.callback3

import com.talrarix.elder.common.model.checkin.CheckInTravelListModel

/**
 * 可值机行程列表中的行程操作
 */
interface CheckInTravelListCallback {
    fun onTravelLoaded(checkInTravelListModel: CheckInTravelListModel)

    fun onTravelListLoaded(checkInTravelListModels: ArrayList<CheckInTravelListModel>)

    fun onTravelUpdated(checkInTravelListModel: CheckInTravelListModel)
}
