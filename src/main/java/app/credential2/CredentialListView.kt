package app.credential2

import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import mvp.BaseView

/**
 * 证件列表视图接口
 */
interface CredentialListView : BaseView {
    /**
     * 显示证件列表
     */
    fun showCredentials(credentials: List<CredentialInfoModel>)

    /**
     * 显示空状态
     */
    fun showEmpty()

    /**
     * 移除证件
     */
    fun removeCredential(credential: CredentialInfoModel)
}
