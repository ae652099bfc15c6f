/*
 * Carries one login flag, so isLogin and isLogout always return opposite values.
 */
package com.talrarix.base.model.common

/**
 * APP状态变化通知：比如登陆状态变化等
 */
data class AppChangeModel(private val login:Boolean = false){
    fun isLogin():Boolean = login

    fun isLogout():Boolean = !login
}
