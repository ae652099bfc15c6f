package com.talrarix.base.common.recycler

import android.view.ViewGroup

/**
 * 单一布局类型的列表适配器模板
 *
 * 封装好了布局加载与 ViewHolder 创建。子类只需关心：传入布局资源 id、实现 [bindItem] 绑定数据即可。
 *
 * @param layoutId item 布局资源 id
 */
abstract class CommonAdapter<T>(
    private val layoutId: Int,
) : RecyclerAdapter<T, RecyclerHolder>() {

    /**
     * Every item inflates the same layoutId, so viewType plays no part in choosing the layout.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        RecyclerHolder.inflate2(parent, layoutId)

    override fun onBindHolder(holder: RecyclerHolder, item: T, position: Int) {
        bindItem(holder, item, position)
    }

    /**
     * 绑定单条数据到 [holder] 的 itemView 上。
     *
     * @param holder 已创建好的 ViewHolder
     * @param item 当前绑定的数据项
     * @param position 在列表中的位置
     */
    protected abstract fun bindItem(holder: RecyclerHolder, item: T, position: Int)
}
