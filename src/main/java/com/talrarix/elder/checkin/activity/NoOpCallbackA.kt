/*
 * Shared singleton no-argument callback whose invoke does nothing.
 */
package com.talrarix.elder.checkin.activity

internal object NoOpCallbackA : () -> Unit {
    override fun invoke() {}
}
