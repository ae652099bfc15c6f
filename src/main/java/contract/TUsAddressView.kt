package contract

import com.talrarix.base.model.common.UsAddressBaseModel
import mvp.BaseView

/**
 * View of the elder US address list screen: shows the saved addresses.
 */
interface TUsAddressView : BaseView {
    fun setAddresses(models: List<UsAddressBaseModel>)
}
