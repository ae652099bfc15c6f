/*
 * Records a start and end step reading for one dated day.
 */
package com.talrarix.base.model.dailysteps

data class DailyStepsModel(
    var dailySteps: Long? = 0,
    var endDailySteps: Long? = 0,
    var dailyStepsDate: String? = "",
    ) {

    fun currentDailySteps(): Long {
        if (endDailySteps != null) {
            // For example, start 1200 and end 5000 give 3800, and a null start counts as 0.
            return (endDailySteps ?: 0) - (dailySteps ?: 0)
        }
        return 0
    }
}
