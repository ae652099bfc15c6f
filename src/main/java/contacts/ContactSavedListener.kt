/*
 * View callback of the contact edit page, called with the saved contact.
 */
package contacts

import com.talrarix.elder.common.model.person_center.CommonContactsModel
import mvp.BaseView

/**
 * 编辑常用联系人页的 View
 */
interface ContactSavedListener : BaseView {
    fun onContactSaved(model: CommonContactsModel)
}
