package listener

import android.view.View
import com.talrarix.base.image.model.MediaFile

/**
 * 图片选择网格的点击回调
 */
interface OnImagePickerListener {
    /** 点击拍照入口 */
    fun onTakePhoto()

    /** 点击条目的选择框 */
    fun onSelect(data: MediaFile, position: Int)

    /** 点击条目本身 */
    fun onItemClick(view: View, data: MediaFile, position: Int)
}
