package tab

import mvp.BaseView

/**
 * 长辈版机票订单列表的 View：index 是待支付订单数，显示在第二个标签上
 */
interface TabSelector : BaseView {
    fun selectTab(index: Int)
}
