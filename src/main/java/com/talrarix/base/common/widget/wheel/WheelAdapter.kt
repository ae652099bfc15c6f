/*
 * Extends WheelDataSource with a replaceable TextProvider that turns each visible item into its
 * display text.
 */
package com.talrarix.base.common.widget.wheel

/**
 * 滚轮的数据：可见的项（见 [WheelDataSource] 的范围）和每项显示的文字
 */
class WheelAdapter<T>(data: List<T>?, var textProvider: TextProvider) : WheelDataSource<T>(data) {

    /**
     * 可见项 index 的显示文字，越界时为 ""
     */
    fun getItemText(index: Int): String {
        val item = getItem(index) ?: return ""
        return textProvider.getText(item)
    }
}
