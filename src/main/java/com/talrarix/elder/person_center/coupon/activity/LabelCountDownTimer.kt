/*
 * Counts a coupon label down to its start time, writing a formatted clock on every tick and zero
 * at the end, then clearing the view's tag.
 */
package com.talrarix.elder.person_center.coupon.activity

import android.os.CountDownTimer
import com.talrarix.elder.common.widget.label.ELabelTextView
import app.util.TimeFormatUtils

class LabelCountDownTimer// CountDownTimer 构造 第一个参数表示总时间，第二个参数表示间隔时间。
internal constructor(private val view: ELabelTextView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1) {

    override fun onTick(millisUntilFinished: Long) {
        // Remaining time is truncated to whole seconds, so 1999 ms shows as 1 second.
        val timeStr = TimeFormatUtils.formatClock(millisUntilFinished / 1000)
        view.text = timeStr

    }

    override fun onFinish() {
        val timeStr = TimeFormatUtils.formatClock(0)
        view.text = timeStr
        view.tag = null
    }
}
