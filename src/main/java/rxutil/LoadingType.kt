package rxutil

/**
 * 网络请求时的加载形式
 */
enum class LoadingType {
    /**
     * 普通加载动画
     */
    NORMAL,
    /**
     * 动态 P
     */
    PLANE,
    /**
     * 不显示加载
     */
    NONE
}
