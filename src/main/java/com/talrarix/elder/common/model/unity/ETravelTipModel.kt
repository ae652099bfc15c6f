/*
 * Stores tips as a list of groups and maps between group indices and flat tip positions. tipSize
 * adds up the group sizes, and isHaveTips checks that this sum is at least one. recyclerPosition
 * gives the flat offset where a group starts, and tipPosition finds the group that holds a flat
 * tip.
 */
package com.talrarix.elder.common.model.unity

import java.io.Serializable

//差旅提示信息实体类
class ETravelTipModel : Serializable {
    var contentList: List<List<ETipModel>>? = null
    var urlList: MutableList<ETipModel>? = null
    var titleList: MutableList<String>? = null

    //是否有提示信息
    val isHaveTips: Boolean
        get() = tipSize() >= 1

    //提示信息的条数
    fun tipSize(): Int {
        var size = 0
        contentList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { size += it.size }
        }
        return size
    }

    //将下标position转换为Recycler的下标position
    fun recyclerPosition(position: Int): Int {
        // With group sizes [2,3,1], position 2 gives 2+3 = 5, and an index past the end gives the
        // total, 6.
        var recyclerPosition = 0
        contentList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEachIndexed { index, it ->
                if (index == position) return recyclerPosition
                if (it.isNotEmpty()) recyclerPosition += it.size
            }
        }
        return recyclerPosition
    }

    //将提示的下标position转换为所在分组的下标，找不到时返回0
    fun tipPosition(position: Int): Int {
        // With group sizes [2,3], flat position 3 is the second tip of group 1, so the result is
        // 1; out-of-range positions fall through to 0.
        var tipPosition = 0
        contentList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEachIndexed { index, it ->
                if (it.isNotEmpty()) it.forEachIndexed loop@{ index1, it1 ->
                    if (tipPosition == position) return index
                    tipPosition++
                }
            }
        }
        return 0
    }
}
