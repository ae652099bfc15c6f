package com.talrarix.base.image.adapter

import android.view.View
import app.util.DateUtils
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.databinding.ItemImagePickerBinding
import com.talrarix.base.image.ImagePicker
import com.talrarix.base.image.model.MediaFile
import image.glide.GlideImageLoader
import listener.OnImagePickerListener

/**
 * 图片选择网格：首位可为拍照入口，选中的条目显示选择序号
 */
class ImagePickerAdapter(
    private val imagePicker: ImagePicker,
    private val listener: OnImagePickerListener,
    private val selectedFiles: ArrayList<MediaFile>
) : VBAdapter<MediaFile, ItemImagePickerBinding>() {

    /** 首位是拍照入口（无路径的空 MediaFile） */
    private val hasCamera: Boolean
        get() = imagePicker.isShowCamera && getDataCount() > 0 && getItem(0).path.isNullOrEmpty()

    override fun ItemImagePickerBinding.bindItem(holder: RecyclerHolder, item: MediaFile, position: Int) {
        val isCamera = position == 0 && hasCamera
        tvPickerTakePhoto.visibility = if (isCamera) View.VISIBLE else View.GONE
        ivPickerImage.visibility = if (isCamera) View.GONE else View.VISIBLE
        ivPickerSelect.visibility = if (isCamera) View.GONE else View.VISIBLE
        if (isCamera) {
            tvPickerGif.visibility = View.GONE
            tvPickerVideoDuration.visibility = View.GONE
            tvPickerSelect.visibility = View.GONE
            viewMask.visibility = View.GONE
            slItem.setOnClickListener { listener.onTakePhoto() }
            return
        }
        GlideImageLoader.loadSimple(root.context, item.path, ivPickerImage)
        tvPickerGif.visibility = if (item.mime == "image/gif") View.VISIBLE else View.GONE
        // 视频显示时长 mm:ss
        if (item.type == 200) {
            tvPickerVideoDuration.visibility = View.VISIBLE
            tvPickerVideoDuration.text = DateUtils.formatMillis(item.duration ?: 0L, "mm:ss")
        } else {
            tvPickerVideoDuration.visibility = View.GONE
        }
        // 选中时显示序号和遮罩
        val index = selectedFiles.indexOf(item)
        ivPickerSelect.isSelected = index >= 0
        tvPickerSelect.visibility = if (index >= 0) View.VISIBLE else View.GONE
        tvPickerSelect.text = (index + 1).toString()
        viewMask.visibility = if (index >= 0) View.VISIBLE else View.GONE
        ivPickerSelect.setOnClickListener { listener.onSelect(item, holder.adapterPosition) }
        slItem.setOnClickListener { listener.onItemClick(it, item, holder.adapterPosition) }
    }
}
