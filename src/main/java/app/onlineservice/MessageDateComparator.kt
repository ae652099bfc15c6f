/*
 * Orders messages by their date strings in ascending order; for millisecond timestamps of equal
 * length this is chronological order.
 */
package app.onlineservice

import com.talrarix.base.model.greendao.OnlineServiceMessageBean

/**
 * 在线客服消息数据对比
 */
class MessageDateComparator : Comparator<OnlineServiceMessageBean> {
    // 按日期字符串升序比较，出错时视为相等
    override fun compare(one: OnlineServiceMessageBean, two: OnlineServiceMessageBean): Int {
        return try {
            one.date.compareTo(two.date)
        } catch (ex: Exception) {
            0
        }
    }

}
