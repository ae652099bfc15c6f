/*
 * Serializable immutable holder for one nullable account_holder value.
 */
package com.talrarix.elder.common.model.refund

import java.io.Serializable

data class RefundFailureInfo(
    val account_holder: String?
):Serializable
