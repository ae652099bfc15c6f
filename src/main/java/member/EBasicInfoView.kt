/*
 * BaseView extension with one call that renders the member basic info model.
 */
package member

import com.talrarix.elder.common.model.person_center.MemberBasicInfoModel
import mvp.BaseView

/**
 * 会员基本信息页的 View
 */
interface EBasicInfoView : BaseView {
    fun showBasicInfo(model: MemberBasicInfoModel)
}
