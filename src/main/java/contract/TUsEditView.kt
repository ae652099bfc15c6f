package contract

import mvp.BaseView

/**
 * View of the elder US address edit screen: told when the address was deleted or saved.
 */
interface TUsEditView : BaseView {
    fun onDeleteSuccess()

    fun onSaveSuccess()
}
