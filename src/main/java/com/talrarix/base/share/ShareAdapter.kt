/*
 * Binds a grid of share targets in which each item is a platform type number. For each type, both
 * the icon and the title come from SharePlatform, and the icon is loaded through Glide into the
 * row's image view. In the elder version of the app, the title is enlarged to 18sp.
 */
package com.talrarix.base.share

import android.widget.ImageView
import android.widget.TextView
import com.talrarix.base.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.booking3.AppTypeManager
import image.glide.GlideImageLoader
import platform.SharePlatform

class ShareAdapter(items: List<Int>?) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_base_share, items
) {

    private fun bindShareItem(helper: BaseViewHolder, type: Int) {
        GlideImageLoader.loadResId(mContext, SharePlatform.getIcon(type), helper.getView<ImageView>(R.id.iv_share_item_icon))
        helper.setText(R.id.tv_share_item_title, SharePlatform.getName(type))
        if (AppTypeManager.isElderApp()) {
            helper.getView<TextView>(R.id.tv_share_item_title).textSize = 18f
        }
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        bindShareItem(helper, item)
    }
}
