/*
 * Colors a pager title by scroll progress rather than by selection. onEnter and onLeave pass their
 * fraction to ArgbEvaluator.evaluate with normalColor and selectedColor in opposite order and
 * apply the result as the text color. The selection callbacks are emptied so they cannot snap the
 * color back.
 */
package com.talrarix.base.common.indicator.buildins.commonnavigator.titles

import android.content.Context
import uiutil.ArgbEvaluator

open class ColorTransitionPagerTitleView(context: Context?) : SimplePagerTitleView(context!!) {
  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    val endColor: Int = normalColor
    val startColor: Int = selectedColor
    // The argument order here is normalColor then selectedColor; onLeave passes them the other way
    // round, so entering and leaving blend in opposite directions.
    val startCol: Int = ArgbEvaluator.evaluate(enterPercent, endColor, startColor)
    setTextColor(startCol)
  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    val endColor: Int = normalColor
    val startColor: Int = selectedColor
    val startCol: Int = ArgbEvaluator.evaluate(leavePercent, startColor, endColor)
    setTextColor(startCol)
  }

  override fun onSelected(index: Int, totalCount: Int) {}
  override fun onDeselected(index: Int, totalCount: Int) {}
}
