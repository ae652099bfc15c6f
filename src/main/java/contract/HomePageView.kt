package contract

import mvp.BaseView

/**
 * 长辈版首页的 View
 */
interface HomePageView : BaseView
