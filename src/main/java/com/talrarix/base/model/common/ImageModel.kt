/*
 * Image resource id paired with its width and height in dp.
 */
package com.talrarix.base.model.common

data class ImageModel(val drawableId: Int, val widthDp: Int, val heightDp: Int)
