/*
 * Binds a row that carries both a voice clip and text. The voice part repeats the plain voice
 * row's steps: a duration label, plus an animated icon only for the adapter's playing position.
 * The text part is made selectable, coloured by the message's send flag and given clickable links.
 * Link URLs are normalized before they reach the adapter's listener.
 */
package com.talrarix.base.online_service.holder

import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.booking3.AppTypeManager
import app.onlineservice.HtmlLinkHelper
import app.util.UrlQueryNormalizer
import com.talrarix.base.R
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter
import com.vanniktech.emoji.EmojiTextView

/**
 * 在线咨询，混合消息（语音 + 文本）
 */
class OnlineServiceVoiceTextHolder(@LayoutRes res: Int, parent: ViewGroup) : OnlineServiceBaseHolder(res, parent) {
    private val voiceLayout: LinearLayout = itemView.findViewById(R.id.ll_voice)
    private val voiceIcon: ImageView = itemView.findViewById(R.id.iv_voice)
    private val contentText: EmojiTextView = itemView.findViewById(R.id.tv_text)
    private val voiceInfoText: TextView = itemView.findViewById(R.id.tv_voice_info)

    /**
     * This is applied once when the holder is built, so both the text and the duration label keep
     * the larger sizes for every later bind.
     */
    init {
        if (AppTypeManager.isElderApp()) {
            contentText.setTextSize(19f)
            voiceInfoText.setTextSize(17f)
        }
    }

    override fun bindContent(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int) {
        val voiceLengthText = data.getVoiceLength()
        // Non-numeric or zero lengths leave the duration label empty. For example, "8" shows as
        // 8".
        val voiceLength = voiceLengthText.toIntOrNull() ?: 0
        voiceInfoText.text = if (voiceLength > 0) "${voiceLength}\"" else ""

        // 根据播放状态更新动画
        if (adapter.playing && adapter.getPlayingPosition() == position) {
            voiceIcon.setBackgroundResource(R.drawable.drawable_voice_animation)
            (voiceIcon.background as AnimationDrawable).start()
        } else {
            voiceIcon.setBackgroundResource(R.drawable.icon_voice_three)
        }

        contentText.setTextIsSelectable(true)
        // Only a send flag of exactly "1" gives white text; any other value, null included, gives
        // blue.
        val textColorRes = if ("1" == data.getIsSend()) R.color.white else R.color.blue
        val content = data.getContent()
        // Tapped URLs go through UrlQueryNormalizer first. They are dropped when the adapter has
        // no listener set.
        HtmlLinkHelper.applyClickableLinks(contentText, content, textColorRes) { url ->
            adapter.listener?.onLinkClick(UrlQueryNormalizer.normalizeUrl(url))
        }
    }

    /**
     * 获取语音布局
     */
    fun getVoiceLayout(): LinearLayout = voiceLayout
}
