package callback

/**
 * 状态视图的点击回调：空数据视图调用 onFirstAction，出错视图调用 onSecondAction
 */
interface StatusListener {
    fun onFirstAction()

    fun onSecondAction()
}
