package com.talrarix.base.common.recycler

import android.view.ViewGroup

/**
 * 多布局类型的列表适配器模板
 *
 * 需要按 viewType 加载不同的 item 布局。
 * 子类通过 [viewTypeOf] 把每条数据映射为类型，再在 [layoutForViewType] 返回对应布局、
 * 在 [bindItem] 中按类型绑定不同数据。
 */
abstract class MultiAdapter<T> : RecyclerAdapter<T, RecyclerHolder>() {

    /**
     * The type depends on the item alone; position is ignored.
     */
    override fun getItemType(item: T, position: Int): Int = viewTypeOf(item)

    /**
     * layoutForViewType must give a layout for every value viewTypeOf can return.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        RecyclerHolder.inflate2(parent, layoutForViewType(viewType))

    override fun onBindHolder(holder: RecyclerHolder, item: T, position: Int) {
        // The type is computed again at bind time, so viewTypeOf must return the same value for an
        // item as it did when its holder was created.
        bindItem(holder, item, position, viewTypeOf(item))
    }

    /**
     * 返回某条数据对应的布局类型，该值会被用作 viewType。
     *
     * @param item 当前数据项
     * @return 该数据使用的布局类型
     */
    protected abstract fun viewTypeOf(item: T): Int

    /**
     * 返回某个布局类型对应的布局资源 id。
     *
     * @param viewType 布局类型（即 [viewTypeOf] 的返回值）
     * @return item 布局资源 id
     */
    protected abstract fun layoutForViewType(viewType: Int): Int

    /**
     * 绑定单条数据到 [holder] 的 itemView 上。
     *
     * @param holder 已根据 [viewType] 创建好的 ViewHolder
     * @param item 当前绑定的数据项
     * @param position 在列表中的位置
     * @param viewType 该数据对应的布局类型
     */
    protected abstract fun bindItem(holder: RecyclerHolder, item: T, position: Int, viewType: Int)
}
