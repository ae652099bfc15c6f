/*
 * Holds the response's tip entries in a mutable list that stays null until assigned.
 */
package com.talrarix.elder.common.model.unity

//响应实体类
class ERespModel {
    var list: MutableList<ERespTipModel>? = null
}
