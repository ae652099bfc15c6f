package ui

import mvp.BaseView

/**
 * View of the elder round-trip calendar dialog: shows the lowest prices per day.
 */
interface CalendarTwoView : BaseView {
    fun onLowerPriceLoaded(lowerPriceMap: Map<String, Any>)
}
