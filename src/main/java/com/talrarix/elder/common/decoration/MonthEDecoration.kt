/*
 * Groups a list of IntArray dates under year-month headers by extending AirItemDecoration; the
 * header text is built by DateFormatter.formatYearMonth from the first two elements, passed as
 * strings.
 */
package com.talrarix.elder.common.decoration

import android.content.Context
import app.booking.DateFormatter
import com.talrarix.base.common.decoration.AirItemDecoration

/**
 * 日期选择分割
 */
class MonthEDecoration(context: Context, list: MutableList<IntArray>) : AirItemDecoration<IntArray>(context, list) {
    override fun isSameGroup(data1: IntArray, date2: IntArray): Boolean {
        return data1[0] != date2[0] || data1[1] != date2[1]
    }

    override fun getHeaderText(data: IntArray): String {
        return DateFormatter.formatYearMonth(context, data[0].toString(), data[1].toString())
    }
}
