/*
 * Shows a command message as a title and content pair taken from the title and contentCMD fields;
 * the elder app variant raises both to 17 sp, and the adapter makes the title clickable.
 */
package com.talrarix.base.online_service.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.booking3.AppTypeManager
import com.talrarix.base.R
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter

class OnlineServiceImageTextHolder(@LayoutRes layout: Int, parent: ViewGroup) : OnlineServiceBaseHolder(layout, parent) {
    val titleView: TextView = getView(R.id.tv_title)
    private val contentView: TextView = getView(R.id.tv_content)

    init {
        if (AppTypeManager.isElderApp()) {
            titleView.textSize = 17f
            contentView.textSize = 17f
        }
    }

    override fun bindContent(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int) {
        titleView.text = data.title
        contentView.text = data.contentCMD
    }
}
