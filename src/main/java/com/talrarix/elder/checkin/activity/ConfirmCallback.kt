package com.talrarix.elder.checkin.activity

import app.callback3.DialogCallback

/**
 * Forwards the confirm of the ineligible-age alert to onIneligible. Does nothing when callback is null.
 */
internal class ConfirmCallback(private val callback: DialogCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onIneligible()
    }
}
