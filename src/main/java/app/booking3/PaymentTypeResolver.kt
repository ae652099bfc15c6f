/*
 * Maps payment codes to the bank and card-type values used in bank parameters, treating JPAY as an
 * MPAY debit card.
 */
package app.booking3

/** 支付方式类型解析 */
object PaymentTypeResolver {
    @JvmStatic
    fun getCreditCardType(payType: String?): String {
        var creditCardType = "credit"
        if (PayUtil.isJPayType(payType)) {
            creditCardType = "debit"
        } else if (PayUtil.isCybsType(payType)) {
            creditCardType = ""
        }
        return creditCardType
    }

    @JvmStatic
    fun getBankType(payType: String?): String {
        var bankType = payType
        if (PayUtil.isJPayType(bankType)) {
            bankType = "MPAY"
        }
        // A null code yields an empty string, and any code other than JPAY is returned unchanged.
        return if (bankType != null) {
            bankType.toString()
        } else {
            ""
        }
    }
}
