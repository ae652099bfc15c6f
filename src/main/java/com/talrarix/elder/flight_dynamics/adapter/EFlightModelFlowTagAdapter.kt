/*
 * Binds maps into tag rows, each showing a server image and the name taken from the "name" key.
 */
package com.talrarix.elder.flight_dynamics.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.databinding.ItemEFlgDynDetailsModelInsetBinding
import app.config.ServerConfig
import image.glide.GlideImageLoader

class EFlightModelFlowTagAdapter : VBAdapter<Map<String, Any?>, ItemEFlgDynDetailsModelInsetBinding>() {

    override fun ItemEFlgDynDetailsModelInsetBinding.bindItem(holder: RecyclerHolder, data: Map<String, Any?>, position: Int) {
        // The URL is ServerConfig.baseUrl followed by the relative path in "img". A missing path
        // leaves baseUrl alone.
        val imgUrl = ServerConfig.baseUrl + (data["img"]?.toString() ?: "")
        GlideImageLoader.loadSimple(holder.context, imgUrl, ivImage)
        tvTitle.text = data["name"]?.toString() ?: ""
    }

}
