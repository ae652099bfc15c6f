/*
 * Shows an image message by loading the message's file field into the image view with
 * GlideImageLoader; the adapter attaches the tap handler that reports the image to its listener.
 */
package com.talrarix.base.online_service.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.talrarix.base.R
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter
import image.glide.GlideImageLoader

class OnlineServiceImageHolder(@LayoutRes layout: Int, parent: ViewGroup) : OnlineServiceBaseHolder(layout, parent) {
    val imageView: ImageView = getView(R.id.iv_image)

    override fun bindContent(adapter: OnlineServiceAdapter, data: OnlineServiceMessageBean, position: Int) {
        GlideImageLoader.loadPlain(context, data.file, imageView)
    }
}
