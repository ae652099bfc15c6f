package com.talrarix.base.image.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.databinding.ItemImagePickerFolderBinding
import com.talrarix.base.image.model.MediaFolder
import image.glide.GlideImageLoader

/**
 * 相簿列表：封面、名称和文件数
 */
class ImagePickerFoldersAdapter : VBAdapter<MediaFolder, ItemImagePickerFolderBinding>() {

    override fun ItemImagePickerFolderBinding.bindItem(holder: RecyclerHolder, item: MediaFolder, position: Int) {
        GlideImageLoader.loadSimple(root.context, item.folderCover, ivImageFolder)
        tvFolderName.text = item.folderName
        tvImageNumber.text = (item.mediaFiles?.size ?: 0).toString()
    }
}
