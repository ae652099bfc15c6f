package com.talrarix.base.common.widget.wheel

/**
 * Holds all items plus an optional inclusive sub-range. The range copy is shown only while it is
 * active, not frozen and not ignored. Otherwise the full list is used.
 */
abstract class WheelDataSource<T>(data: List<T>?) {
    private val items: MutableList<T> = ArrayList()
    private val rangeItems: MutableList<T> by lazy { ArrayList<T>() }
    private val rangeIndices: MutableList<Int> by lazy { ArrayList<Int>() }

    private var frozen = false

    /**
     * Whether the data is frozen
     */
    val isFrozen: Boolean
        get() = frozen
    private var rangeActive = false
    private var rangeIgnored = false

    val visibleItems: List<T>
        /**
         * @return all items that are visible to the user.
         * Takes [isFrozen], [rangeActive] and [rangeIgnored] into account
         */
        get() = if (isFrozen || !rangeActive || rangeIgnored) items else rangeItems

    init {
        data?.let { setItems(it) }
    }


    val visibleCount: Int
        get() = visibleItems.size

    val itemCount: Int
        get() = items.size

    fun getItem(index: Int): T? {
        // Indices are relative to whichever list is visible, so with setRange(2, 4) active, index
        // 0 returns items[2].
        if (isFrozen || !rangeActive || rangeIgnored) {
            if (isValidIndex(index, items)) {
                return items[index]
            }
        } else if (isValidIndex(index, rangeItems)) {
            return rangeItems[index]
        }
        return null
    }

    fun isOutsideRange(index: Int): Boolean {
        // Takes absolute indices into items. With no range set, rangeIndices is empty, so every
        // index counts as outside.
        return !rangeIndices.contains(index)
    }

    /**
     * Whether the index is valid, i.e. the item for the index exists.
     *
     * @param index    The index
     * @param dataList The data list
     * @return true if an item for the given index exists, false otherwise
     */
    protected fun isValidIndex(index: Int, dataList: List<T>): Boolean {
        return !dataList.isEmpty() && index >= 0 && index <= dataList.size - 1
    }

    /**
     * Toggles whether the data is frozen. While it is frozen, all items are visible regardless of the range.
     *
     * @param isFrozen Whether the data should be frozen
     */
    fun setFrozen(isFrozen: Boolean) {
        frozen = isFrozen
    }


    /**
     * Allows to set the list of items that this data source represents.
     * This is useful if the items of this data source have changed.
     *
     * @param data The list of items
     */
    fun setItems(data: List<T>) {
        // The range is not rebuilt here, so rangeItems keeps the old objects until setRange is
        // called again.
        this.items.clear()
        this.items.addAll(data)
    }

    fun setRange(start: Int, end: Int) {
        // An invalid or reversed range turns the range off instead of throwing, and all items
        // become visible again.
        if (start < 0 || end < 0 || start > end || !isValidIndex(start, items) || !isValidIndex(
                end,
                items
            )
        ) {
            rangeActive = false
            rangeItems.clear()
            rangeIndices.clear()
            return
        }
        rangeActive = true
        rangeItems.clear()
        rangeIndices.clear()

        // create copy of items in the given range
        var i = start; while (i <= end) {
            run {
                rangeItems.add(items[i])
                rangeIndices.add(i)
            }; i++
        }
    }

    /**
     * If the range is ignored, the data source will return all items instead of only the items in the
     * range set with [WheelDataSource.setRange]
     *
     * @param ignoreRange Whether the range, if applied, should be ignored
     */
    fun setRangeIgnored(ignoreRange: Boolean) {
        rangeIgnored = ignoreRange
    }
}
