package com.talrarix.base.image.adapter

import android.content.Intent
import android.view.View
import app.util.UriUtils
import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.databinding.ItemImagePickerPreviewBinding
import com.talrarix.base.image.model.MediaFile
import image.glide.GlideImageLoader
import java.io.File

/**
 * 大图预览页：图片点击交给 setOnViewClickListener，视频用系统播放器打开
 */
class ImagePickerPreviewAdapter : VBAdapter<MediaFile, ItemImagePickerPreviewBinding>() {

    override fun ItemImagePickerPreviewBinding.bindItem(holder: RecyclerHolder, item: MediaFile, position: Int) {
        GlideImageLoader.loadSimple(root.context, item.path, ivPickerImage)
        addChildClickListener(holder, R.id.iv_picker_image, item, position)
        if (item.type == 200) {
            ivImagePickerPlay.visibility = View.VISIBLE
            ivImagePickerPlay.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(UriUtils.fileToUri(File(item.path ?: "")), item.mime)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.context.startActivity(intent)
            }
        } else {
            ivImagePickerPlay.visibility = View.GONE
        }
    }
}
