/*
 * Video controller for travel guide playback. It returns layout id 0 so no built-in layout is
 * inflated, and it returns false from showNetWarning.
 */
package com.talrarix.base.common.travel_video

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import xyz.doikki.videoplayer.controller.BaseVideoController

@Suppress("LeakingThis")
/**
 * 旅行攻略播放控制器
 *
 */
class TravelController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : BaseVideoController(
    context, attrs, defStyleAttr
) {
    override fun getLayoutId(): Int {
        // 返回0表示不使用默认的内置布局
        return 0
    }

    override fun showNetWarning(): Boolean {
        return false
    }
}
