/*
 * Holds two fixed code sets used by OrderStatusHelper. Each check compares a nullable code against
 * literal values, so null or any unlisted code returns false.
 */
package order.status

object StatusCodeChecks {

    /**
     * order_status: 代表已出票
     */
    @JvmStatic
    fun isTicketedCode(code: Int?): Boolean {
        return code == 6          || code == 5
                || code == 24     || code == 15
                || code == 30     || code == 31
                || code == 35     || code == 7
                || code == 8      || code == 524
                || code == 20    || code == 21
                || code == 25    || code == 34
                || code == 37    || code == 38
                || code == 39     || code == 40 || code == 41 || code == 42
    }

    @JvmStatic
    fun isPendingCode(code: Int?): Boolean {
        // This set shares no value with the ticketed set, so a code is never both pending and
        // ticketed.
        return  code == 0   || code == 1
                || code == 2     || code == 27
                || code == 26     || code == 13
                || code == 11   || code == 10
    }
}
