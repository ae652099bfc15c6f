/*
 * Declares the single callback that receives a check-in identity verification result.
 */
package checkin.view

import com.talrarix.base.model.checkin.CheckInVerifyModel
import mvp.BaseView

/**
 * 签入身份验证
 */
interface CheckInVerifyView : BaseView {

    fun showVerifyResult(result: CheckInVerifyModel)
}
