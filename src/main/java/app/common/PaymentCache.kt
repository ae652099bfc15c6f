/*
 * Process-wide holder for the current payment request, order number, pay URL and token, created
 * lazily under double-checked locking in obtainInstance.
 */
package app.common

import com.talrarix.base.model.pay.PayRequestModel

/**
 * PaymentCache 管理支付流程相关缓存
 * Holds buy payment request data and status.
 */
class PaymentCache {

    var request: PayRequestModel? = null
    @get:JvmName("isInProgress")
    var inProgress: Boolean = false
    var orderNo: String? = null
    var payUrl: String? = null
    var expiryMillis: Long = 8640000L
    var token: String = ""

    /**
     * Drops the singleton so the next obtainInstance builds a fresh cache; on this object, only
     * request and inProgress are reset.
     */
    fun clear() {
        request = null
        inProgress = false
        instance = null
    }

    companion object {
        @Volatile
        private var instance: PaymentCache? = null

        @JvmStatic
        fun obtainInstance(): PaymentCache {
            return instance ?: synchronized(this) {
                instance ?: PaymentCache().also { instance = it }
            }
        }
    }
}
