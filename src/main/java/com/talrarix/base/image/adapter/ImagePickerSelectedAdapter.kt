package com.talrarix.base.image.adapter

import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.drag.VBDragAdapter
import com.talrarix.base.databinding.ItemImagePickerSelectedBinding
import com.talrarix.base.image.model.MediaFile
import image.glide.GlideImageLoader

/**
 * 已选条：可拖动排序，删除按钮交给 setOnViewClickListener
 */
class ImagePickerSelectedAdapter : VBDragAdapter<MediaFile, ItemImagePickerSelectedBinding>() {

    override fun bindDragItem(binding: ItemImagePickerSelectedBinding, holder: RecyclerHolder, item: MediaFile, position: Int) {
        GlideImageLoader.loadSimple(binding.root.context, item.path, binding.ivImageSelect)
        addChildClickListener(holder, R.id.iv_delete, item, position)
    }
}
