/*
 * View callbacks of the contact list: a removed contact and a refresh.
 */
package contract

import com.talrarix.elder.common.model.person_center.CommonContactsModel
import mvp.BaseView

/**
 * 常用联系人列表的 View
 */
interface ContactsCallback : BaseView {
    fun removeContact(model: CommonContactsModel)

    fun refreshData()
}
