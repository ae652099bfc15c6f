package com.talrarix.base.model.glide

/**
 * 图片加载的目标尺寸（像素）
 */
data class ImageSize(val width: Int, val height: Int)
