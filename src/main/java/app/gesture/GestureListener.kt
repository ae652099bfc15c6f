package app.gesture

/**
 * TouchGestureHandler 识别出的手势回调
 */
interface GestureListener {
    /**
     * @param scale 本次缩放比例
     * @param focusX 缩放中心
     */
    fun onScale(scale: Float, focusX: Float, focusY: Float)

    /**
     * @param dx 相对上次位置的移动距离
     */
    fun onDrag(dx: Float, dy: Float)

    /**
     * @param startX 抬起时的位置
     * @param velocityX 速度（像素/秒）
     */
    fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float)
}
