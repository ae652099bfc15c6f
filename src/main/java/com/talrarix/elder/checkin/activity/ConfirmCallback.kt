package com.talrarix.elder.checkin.activity

import app.callback3.DialogCallback

/**
 * Forwards a confirm to onRetry. Does nothing when callback is null.
 */
internal class ConfirmCallback(private val callback: DialogCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onRetry()
    }
}
