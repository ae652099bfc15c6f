/*
 * Starts payment through ETicketConfirmActivity.startPay with the stored extra and the entered
 * password.
 */
package com.talrarix.elder.ticketbook.ui

internal class PasswordSubmitAction(
    private val activity: ETicketConfirmActivity,
    private val extra: String,
) : (String) -> Unit {
    override fun invoke(pwd: String) {
        ETicketConfirmActivity.startPay(activity, extra, pwd)
    }
}
