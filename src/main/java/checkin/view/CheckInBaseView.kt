/*
 * Declares a check-in view type that adds nothing to BaseView.
 */
package checkin.view

import mvp.BaseView

interface CheckInBaseView : BaseView
