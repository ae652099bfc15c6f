/*
 * Contract for views that can start a seat background flashing animation.
 */
package com.talrarix.base.common.seat

interface SeatAnimatable {
    /** 启动座位背景闪烁动画 */
    fun startAnimation()
}
