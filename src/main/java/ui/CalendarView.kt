package ui

import mvp.BaseView

/**
 * View of the elder one-way calendar dialog: shows the lowest prices per day.
 */
interface CalendarView : BaseView {
    fun updateLowerPrice(lowerPriceInfo: Map<String, Any?>)
}
