/*
 * The implementer receives one of three outcomes: cancelled, eligible or ineligible.
 */
package app.callback3

/**
 * 选座前的年龄校验结果
 */
interface DialogCallback {
    fun onCancel()

    /** 符合条件 */
    fun onEligible()

    /** 不符合条件 */
    fun onIneligible()
}
