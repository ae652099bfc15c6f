package com.talrarix.base.model.pay

/*
*类的用途:支付验证显示dialog信息 （call）
*/
class PayInfoModel (var alertMsg: String, var isQPAY:Boolean)
