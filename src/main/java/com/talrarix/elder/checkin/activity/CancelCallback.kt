/*
 * Function object that forwards a cancel to callback.onCancel, doing nothing when callback is
 * null.
 */
package com.talrarix.elder.checkin.activity

import app.callback3.DialogCallback

internal class CancelCallback(private val callback: DialogCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onCancel()
    }
}
