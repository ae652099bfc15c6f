/*
 * Adapts a list of online service chat messages to RecyclerView rows. getItemType maps each
 * message's msgType and isSend to a view type from 0 to 8, and onCreateHolder turns that type into
 * a holder with a sent or received layout. onBindHolder lets the holder bind its shared parts and
 * content, then wires clicks to the listener or to voice playback. Playback state lives in playing
 * and playingPosition, which togglePlayback updates and rows can read through getPlayingPosition.
 */
package com.talrarix.base.online_service.adapter

import android.view.ViewGroup
import android.widget.ImageView
import app.onlineservice.AudioPlayer
import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.holder.OnlineServiceBaseHolder
import com.talrarix.base.online_service.holder.OnlineServiceImageHolder
import com.talrarix.base.online_service.holder.OnlineServiceImageTextHolder
import com.talrarix.base.online_service.holder.OnlineServiceTextHolder
import com.talrarix.base.online_service.holder.OnlineServiceVoiceHolder
import com.talrarix.base.online_service.holder.OnlineServiceVoiceTextHolder
import java.io.File

class OnlineServiceAdapter : RecyclerAdapter<OnlineServiceMessageBean, OnlineServiceBaseHolder>() {
    /**
     * Receives message, image, link and retry taps; while null, those taps do nothing.
     */
    var listener: MessageActionListener? = null
    var playing: Boolean = false
    /**
     * Adapter position of the voice message last started; stays -1 until any playback begins.
     */
    private var playingPosition = -1

    /**
     * Binds the common date, avatar and status parts first, then attaches a click handler by
     * holder type; voice and voice-text rows both go to togglePlayback.
     */
    protected override fun onBindHolder(holder: OnlineServiceBaseHolder, data: OnlineServiceMessageBean, position: Int) {
        holder.bindCommon(this, data, position)
        if (holder is OnlineServiceTextHolder) {
            holder.textView.setOnClickListener { listener?.onMessageClick(data) }
        } else if (holder is OnlineServiceVoiceHolder) {
            holder.getVoiceLayout().setOnClickListener { togglePlayback(data, position) }
        } else if (holder is OnlineServiceImageHolder) {
            holder.imageView.setOnClickListener { listener?.onImageClick(data, holder.imageView) }
        } else if (holder is OnlineServiceImageTextHolder) {
            holder.titleView.setOnClickListener { listener?.onMessageClick(data) }
        } else if (holder is OnlineServiceVoiceTextHolder) {
            holder.getVoiceLayout().setOnClickListener { togglePlayback(data, position) }
        }
    }

    protected override fun onCreateHolder(parent: ViewGroup, viewType: Int): OnlineServiceBaseHolder {
        // View types match getItemType: 0, 2 and 4 are sent layouts and 1, 3 and 5 received, 6 has
        // only a received layout, 7 and 8 are the voice-text pair, and any other value falls back
        // to the sent text layout.
        return when (viewType) {
            0 -> return OnlineServiceTextHolder(R.layout.item_online_service_text_send, parent)
            1 -> return OnlineServiceTextHolder(R.layout.item_online_service_text_receive, parent)
            2 -> return OnlineServiceVoiceHolder(R.layout.item_online_service_audio_send, parent)
            3 -> return OnlineServiceVoiceHolder(R.layout.item_online_service_audio_receive, parent)
            4 -> return OnlineServiceImageHolder(R.layout.item_online_service_image_send, parent)
            5 -> return OnlineServiceImageHolder(R.layout.item_online_service_image_receive, parent)
            6 -> return OnlineServiceImageTextHolder(R.layout.item_onlineservice_image_text_receive, parent)
            7 -> return OnlineServiceVoiceTextHolder(R.layout.item_online_service_audio_text_send, parent)
            8 -> return OnlineServiceVoiceTextHolder(R.layout.item_online_service_audio_text_receive, parent)
            else -> return OnlineServiceTextHolder(R.layout.item_online_service_text_send, parent)
        }
    }

    /**
     * Tapping the row that is playing pauses it and returns; tapping another row pauses the
     * current one and refreshes its row, then starts the new file only if it exists and is
     * non-empty. The completion callback clears playing and refreshes the row.
     */
    private fun togglePlayback(bean: OnlineServiceMessageBean, position: Int) {
        val audioFile = File(bean.file)
        if (playing) {
            playing = false
            val previousPosition = playingPosition
            if (previousPosition == position) {
                notifyItemChanged(position)
                AudioPlayer.pause()
                return
            }
            notifyItemChanged(previousPosition)
            AudioPlayer.pause()
        }
        if (audioFile.exists() && audioFile.length() > 0) {
            playing = true
            playingPosition = position
            notifyItemChanged(position)
            AudioPlayer.play(audioFile.absolutePath) {
                playing = false
                notifyItemChanged(position)
            }
        }
    }

    fun getPlayingPosition(): Int {
        return playingPosition
    }

    override fun getItemType(data: OnlineServiceMessageBean, position: Int): Int {
        // Example: msgType "audio" with isSend "1" gives 2, a voice holder with the sent layout;
        // "cmd" gives 6 whatever isSend is, and unknown types are treated as text.
        val send = "1" == data.isSend
        when (data.msgType) {
            "cmd" -> return 6
            "audio" -> return if (send) 2 else 3
            "image" -> return if (send) 4 else 5
            "audio_text" -> return if (send) 7 else 8
            "text" -> return if (send) 0 else 1
            else -> return if (send) 0 else 1
        }
    }

    interface MessageActionListener {
        fun onMessageClick(data: OnlineServiceMessageBean)

        fun onImageClick(data: OnlineServiceMessageBean, imageView: ImageView)

        fun onLinkClick(url: String)

        fun onRetry(data: OnlineServiceMessageBean)
    }

    companion object
}
