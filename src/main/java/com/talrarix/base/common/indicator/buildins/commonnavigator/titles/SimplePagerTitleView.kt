/*
 * Text pager title that centers its text and switches between normalColor and selectedColor on
 * selection. It reports the bounds of its drawn text to an indicator through the
 * TitleScrollListener2 content getters. The scroll-progress callbacks are empty here, and
 * subclasses override them to animate.
 */
package com.talrarix.base.common.indicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import pagertitle.TitleScrollListener2
import app.util.dpToIntPx

open class SimplePagerTitleView @JvmOverloads constructor(
  context: Context,
  singleLine: Boolean = false
) : AppCompatTextView(
  context, null
), TitleScrollListener2 {
  /**
   * Both colors default to 0, which is fully transparent as an ARGB int, until the caller sets
   * them.
   */
  var normalColor: Int = 0
  var selectedColor: Int = 0

  init {
    gravity = Gravity.CENTER
    // Only horizontal padding is set; the content getters center on the full width and do not
    // subtract it.
    val padding: Int = context.dpToIntPx(6)
    setPadding(padding, 0, padding, 0)
    if (singleLine) {
      setSingleLine()
    }
    ellipsize = TextUtils.TruncateAt.END
  }

  override fun onSelected(index: Int, totalCount: Int) {
    this.setTextColor(selectedColor)
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    this.setTextColor(normalColor)
  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
  }

  override fun getContentLeft(): Int {
    val bound = Rect()
    // For multi-line text the longest line by character count is measured, not the widest line in
    // pixels.
    val text = if (this.text.toString().contains("\n")) {
      val textArray = this.text.toString().split("\\n".toRegex()).toTypedArray()
      var maxLength = ""
      for (subText in textArray) {
        if (subText.length > maxLength.length) {
          maxLength = subText
        }
      }
      maxLength
    } else {
      this.text.toString()
    }
    this.paint.getTextBounds(text, 0, text.length, bound)
    val contentWidth: Int = bound.width()
    // Horizontal start of the centered text in the parent's coordinates, since left is the view's
    // offset in its parent. For example, left 100, width 80 and a 40 px text give 100 + 40 - 20 =
    // 120.
    return left + width / 2 - contentWidth / 2
  }

  override fun getContentTop(): Int {
    val metrics: Paint.FontMetrics = this.paint.fontMetrics
    // The span comes from font metrics, not the actual glyphs or line count, and unlike the
    // horizontal getters it is not offset by top. For example, height 60 and a span of 20 give 30
    // - 10 = 20.
    val contentHeight = metrics.bottom - metrics.top
    return (height / 2 - contentHeight / 2).toInt()
  }

  override fun getContentRight(): Int {
    val bound = Rect()
    val text = if (this.text.toString().contains("\n")) {
      val textArray =
        this.text.toString().split("\\n".toRegex()).toTypedArray()
      var maxLength = ""
      for (subText in textArray) {
        if (subText.length > maxLength.length) {
          maxLength = subText
        }
      }
      maxLength
    } else {
      this.text.toString()
    }
    this.paint.getTextBounds(text, 0, text.length, bound)
    val contentWidth: Int = bound.width()
    // Same centering as getContentLeft with half the width added: 100 + 40 + 20 = 160.
    return left + width / 2 + contentWidth / 2
  }

  override fun getContentBottom(): Int {
    val metrics: Paint.FontMetrics = this.paint.fontMetrics
    val contentHeight = metrics.bottom - metrics.top
    return (height / 2 + contentHeight / 2).toInt()
  }
}
