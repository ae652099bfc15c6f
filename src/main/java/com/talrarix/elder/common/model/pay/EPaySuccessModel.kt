/*
 * Serializable payment result; numeric fields default to zero, strings to null.
 */
package com.talrarix.elder.common.model.pay

import java.io.Serializable

class EPaySuccessModel(var orderType:Int=0,var registerNumber: String?=null,var payMoney:String?=null, var payMileage:Int=0):
    Serializable{
}
