package pagertitle

/**
 * 指示器标题：接收选中、滑入滑出回调，并给出文字内容在父布局中的边界，供指示器对齐文字
 */
interface TitleScrollListener2 {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    /**
     * 离开的进度，0 到 1
     */
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    /**
     * 进入的进度，0 到 1
     */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)

    fun getContentLeft(): Int

    fun getContentTop(): Int

    fun getContentRight(): Int

    fun getContentBottom(): Int
}
