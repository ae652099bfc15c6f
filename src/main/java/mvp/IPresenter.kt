package mvp

/**
 * MVP 的 Presenter：绑定、解绑 View
 */
interface IPresenter {
    fun attachView(view: BaseView)
    fun detachView()
}
