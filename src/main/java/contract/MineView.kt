/*
 * View contract for the elder personal centre, given the user info and the personal model
 * together.
 */
package contract

import com.talrarix.base.model.user.UserInfo
import com.talrarix.elder.common.model.person_center.PersonalModel
import mvp.BaseView

/**
 * 长辈版个人中心的 View
 */
interface MineView : BaseView {
    fun onPersonalInfoLoaded(userInfo: UserInfo, model: PersonalModel)
}
