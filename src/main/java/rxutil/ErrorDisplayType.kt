package rxutil

/**
 * 网络请求的错误提示形式
 */
enum class ErrorDisplayType {
    /**
     * Toast
     */
    TOAST,
    /**
     * 带图片的 Toast
     */
    TOAST_IMG,
    /**
     * 对话框
     */
    DIALOG,
    /**
     * 对话框
     */
    DIALOG_FINISH,
    /**
     * showErrorByType has no branch for this, so it shows nothing.
     */
    DIALOG_DX,
    /**
     * 不显示任何错误
     */
    NONE
}
