package com.talrarix.base.common.widget.wheel

/**
 * Lets a caller resolve an item to a position within the given adapter.
 */
interface ItemIndexer {
    /**
     * Give the adapter a chance to index items by itself from the given item
     */
    fun indexOf(adapter: WheelAdapter<*>, item: Any?): Int
}
