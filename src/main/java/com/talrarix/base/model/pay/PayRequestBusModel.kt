/*
 * Declares only a private Int field, time, starting at 0.
 */
package com.talrarix.base.model.pay

class PayRequestBusModel {
    private var time = 0
}
