/*
 * Adds scaling on top of the inherited color blend: each scroll callback first lets the parent set
 * the color, then scales both axes linearly between minScale and 1.
 */
package com.talrarix.base.common.indicator.buildins.commonnavigator.titles

import android.content.Context

class ScaleTransitionPagerTitleView(context: Context?) :
  ColorTransitionPagerTitleView(context) {
  var minScale: Float = 0.8f
  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    super.onEnter(index, totalCount, enterPercent, leftToRight)
    // With minScale 0.8, enterPercent 0.5 gives 0.9 and enterPercent 1 gives full size 1.0.
    scaleX = minScale + (1f - minScale) * enterPercent
    scaleY = minScale + (1f - minScale) * enterPercent
  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    super.onLeave(index, totalCount, leavePercent, leftToRight)
    // Mirrors onEnter: leavePercent 0 keeps scale 1, and leavePercent 1 shrinks the title to
    // minScale.
    scaleX = 1f + (minScale - 1f) * leavePercent
    scaleY = 1f + (minScale - 1f) * leavePercent
  }
}
