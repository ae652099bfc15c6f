/*
 * Binds the parts every online service message row shares: a timestamp header, the sender avatar,
 * and the send progress or failure icon, then hands off to bindContent for the subclass's own
 * views. bindCommon reads the previous item from the adapter to decide whether the header shows,
 * and a tap on the failure icon reports a retry to the adapter's listener. In the elder app
 * variant the constructor enlarges the date text and both status icons.
 */
package com.talrarix.base.online_service.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.booking3.AppTypeManager
import app.common.UserSession
import app.config.ServerConfig
import app.util.DateUtils
import app.util.dpToPxInt
import app.util.inflater as layoutInflater
import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter
import image.glide.GlideImageLoader
import java.util.Calendar
import java.util.Date

abstract class OnlineServiceBaseHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : RecyclerHolder(parent.layoutInflater.inflate(layoutRes, parent, false)) {
    private val dateView: TextView = getView(R.id.tv_pick_up_date)
    private val avatarView: ImageView = getView(R.id.iv_headPortrait)
    private val progressBar: ProgressBar = getView(R.id.pb_image)
    private val failureView: ImageView = getView(R.id.iv_loadFailure)

    /**
     * Runs once per inflated row; the progress bar and failure icon are both set to 32 dp through
     * dpToPxInt.
     */
    init {
        if (AppTypeManager.isElderApp()) {
            dateView.textSize = 17f
            var params: ViewGroup.LayoutParams = progressBar.layoutParams as ViewGroup.LayoutParams
            params.width = params.dpToPxInt(32).toInt()
            params.height = params.dpToPxInt(32).toInt()
            progressBar.setLayoutParams(params)
            params = failureView.layoutParams as ViewGroup.LayoutParams
            params.width = params.dpToPxInt(32).toInt()
            params.height = params.dpToPxInt(32).toInt()
            failureView.layoutParams = params
        }
    }

    /**
     * Compares epoch-millisecond date strings; the gap must exceed 180000 ms, so messages at
     * 10:00:00 and 10:03:00 still count as close.
     */
    private fun isGapOverThreeMinutes(message1: OnlineServiceMessageBean, message2: OnlineServiceMessageBean): Boolean {
        return Math.abs(message1.date.toLong() - message2.date.toLong()) > (3 * 60 * 1000)
    }

    /**
     * The full date shows only when the calendar day differs and the message is over 4 hours old
     * (14400000 ms). The year and day of year are compared.
     */
    private fun shouldShowFullDate(messageBean: OnlineServiceMessageBean): Boolean {
        val today = Calendar.getInstance()
        val date = Calendar.getInstance()
        val timestamp: Long = messageBean.date.toLong()
        date.setTime(Date(timestamp))
        val isDifferentDay = today.get(Calendar.YEAR) != date.get(Calendar.YEAR) ||
            today.get(Calendar.DAY_OF_YEAR) != date.get(Calendar.DAY_OF_YEAR)
        // Example: a message from 23:00 yesterday viewed at 01:00 is on a different day but only
        // two hours old, so it still shows HH:mm.
        val diffInMillis = today.getTimeInMillis() - date.getTimeInMillis()
        val overFourHours = diffInMillis > 4 * 60 * 60 * 1000
        return isDifferentDay && overFourHours
    }

    open fun bindCommon(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int) {
        failureView.setOnClickListener { l -> adapter.listener?.onRetry(data) }
        var hide = false
        // The first row has no predecessor and always shows its date; later rows hide it when
        // within three minutes of the row above.
        if (position > 0) {
            val prev = adapter.getItem(position - 1)
            hide = !isGapOverThreeMinutes(prev, data)
        }
        if (hide) {
            dateView.visibility = View.GONE
        } else {
            dateView.visibility = View.VISIBLE
        }
        // date must be a numeric string; toLong throws NumberFormatException otherwise.
        val t: Long = data.date.toLong()
        val d = Date(t)
        if (shouldShowFullDate(data)) {
            dateView.text = DateUtils.formatDate(d, DateUtils.getFormat("MM-dd HH:mm"))
        } else {
            dateView.text = DateUtils.formatDate(d, DateUtils.getFormat("HH:mm"))
        }

        // isSend "1" marks the user's own message: the stored head path is joined to the default
        // server base URL, with a fallback icon if loading fails and a plain icon when no path is
        // stored.
        if ("1" == data.isSend) {
            val headUrl: String = UserSession.getHeadUrl()
            if (headUrl.isNotEmpty()) {
                GlideImageLoader.loadWithError(context, ServerConfig.defaultBaseUrl + headUrl, avatarView, R.drawable.icon_default_person)
            } else {
                avatarView.setImageResource(R.drawable.personphone_basic)
            }
        }
        // isSend "2" is the other side; a non-empty workNo picks the agent icon, otherwise the
        // robot icon. Other isSend values leave the avatar image unchanged.
        if ("2" == data.isSend) {
            if (!data.workNo.isNullOrEmpty()) {
                avatarView.setImageResource(R.drawable.icon_default_android)
            } else {
                avatarView.setImageResource(R.drawable.icon_default_android_robot)
            }
        }
        // sendStatus "1" is sent, "2" failed and "3" in progress; the sent case keeps the failure
        // icon's space with INVISIBLE, and any other value leaves both views as they were.
        when (data.sendStatus) {
            "1" -> {
                progressBar.visibility = View.GONE
                failureView.visibility = View.INVISIBLE
            }

            "2" -> {
                failureView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

            "3" -> {
                progressBar.visibility = View.VISIBLE
                failureView.visibility = View.GONE
            }
        }
        bindContent(adapter, data, position)
    }

    abstract fun bindContent(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int)
}
