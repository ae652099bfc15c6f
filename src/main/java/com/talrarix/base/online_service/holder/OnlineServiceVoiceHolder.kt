/*
 * Binds one voice message row in the consultation list. It shows the clip's duration and switches
 * the voice icon between a running animation and a static image, depending on whether the adapter
 * reports this row as the one playing.
 */
package com.talrarix.base.online_service.holder

import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.booking3.AppTypeManager
import com.talrarix.base.R
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter

/**
 * 在线咨询，语音消息
 */
class OnlineServiceVoiceHolder(@LayoutRes res: Int, parent: ViewGroup) : OnlineServiceBaseHolder(res, parent) {
    private val voiceLayout: LinearLayout = getView(R.id.ll_voice)
    private val voiceIcon: ImageView = getView(R.id.iv_voice)
    private val voiceInfoText: TextView = getView(R.id.tv_voice_info)

    /**
     * This runs once per holder, so the larger elder-app size stays for every message later bound
     * to this row.
     */
    init {
        if (AppTypeManager.isElderApp()) {
            voiceInfoText.setTextSize(17f)
        }
    }

    override fun bindContent(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int) {
        val voiceLengthText = data.getVoiceLength()
        // A length that is not a whole number becomes 0, which empties the label. For example,
        // "12" shows as 12" while "abc" or "0" shows nothing.
        val voiceLength = voiceLengthText.toIntOrNull() ?: 0
        voiceInfoText.text = if (voiceLength > 0) "${voiceLength}\"" else ""

        // 根据播放状态更新动画
        if (adapter.playing && adapter.getPlayingPosition() == position) {
            // Both branches set the background because recycled holders may still carry another
            // row's animation.
            voiceIcon.setBackgroundResource(R.drawable.drawable_voice_animation)
            (voiceIcon.background as AnimationDrawable).start()
        } else {
            voiceIcon.setBackgroundResource(R.drawable.icon_voice_three)
        }
    }

    /**
     * 获取语音布局
     */
    fun getVoiceLayout(): LinearLayout = voiceLayout
}
