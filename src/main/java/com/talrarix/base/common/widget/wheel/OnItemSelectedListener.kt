/*
 * Callback receiving the wheel view, its adapter and the selected position.
 */
package com.talrarix.base.common.widget.wheel

interface OnItemSelectedListener {
    fun onItemSelected(
        view: WheelView,
        adapter: WheelAdapter<*>,
        position: Int
    )
}
