package app.obterix.callback

import mvp.BaseView

interface FlightSummaryCallback : BaseView {
    /**
     * Null when the summary could not be read.
     */
    fun onSummaryLoaded(summary: List<Map<String, Any?>>?)
}
