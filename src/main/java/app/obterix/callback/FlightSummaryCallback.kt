package app.obterix.callback

import mvp.BaseView

interface FlightSummaryCallback : BaseView {
    /**
     * Summary rows are nullable maps with nullable keys and values.
     */
    fun onSummaryLoaded(summary: List<Map<String, Any?>>?)
}
