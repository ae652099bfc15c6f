/*
 * Pager title that changes only on selection. The selected tab jumps to selectedColor, selectSize
 * and bold, and the others return to normalColor, normalSize and normal weight. Nothing changes
 * gradually while scrolling, because onEnter and onLeave are empty. Its content getters report the
 * centered text box as SimplePagerTitleView does, except that the width is capped at the view's
 * width.
 */
package com.talrarix.base.common.indicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import pagertitle.TitleScrollListener2
import app.util.dpToIntPx

// 改变文本大小的指示器标题
class TextSizePagerTitleView(context: Context) : AppCompatTextView(context, null),
  TitleScrollListener2 {
  /**
   * Sizes go to setTextSize(Float), which treats them as sp. The colors default to 0, which is
   * fully transparent as ARGB.
   */
  var selectedColor: Int = 0
  var normalColor: Int = 0
  var normalSize: Int = 15
  var selectSize: Int = 17
  /**
   * Called from the init block at the end of the class, after the property initializers have run.
   * It sets centering and 6dp side padding, but no single-line or ellipsize setting.
   */
  private fun configure(context: Context) {
    gravity = Gravity.CENTER
    val padding: Int = context.dpToIntPx(6)
    setPadding(padding, 0, padding, 0)
  }

  override fun onSelected(index: Int, totalCount: Int) {
    this.setTextColor(selectedColor)
    this.setTextSize(selectSize.toFloat())
    this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    this.setTextColor(normalColor)
    this.setTextSize(normalSize.toFloat())
    this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
  override fun getContentLeft(): Int {
    val bound = Rect()
    // Multi-line text is measured by its longest line in characters.
    val text = if (this.text.toString().contains("\n")) {
      val textArray = this.text.toString().split("\\n".toRegex()).toTypedArray()
      var maxLength =""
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
    // Caps the measured width at the view's width so the reported box stays inside the view. For
    // example, width 80 with a 100 px text gives 80, so the result is left + 40 - 40 = left.
    val contentWidth: Int = if (bound.width() > width) width else bound.width()
    return left + width / 2 - contentWidth / 2
  }

  override fun getContentTop(): Int {
    val metrics: Paint.FontMetrics = this.paint.fontMetrics
    // Uses the font-metrics span, so the box is the same for any text at the current size; only
    // the size change between selected and unselected states moves it.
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
    val contentWidth: Int = if (bound.width() > width) width else bound.width()
    // Mirrors getContentLeft: with the capped width of 80 the result is left + 80, the view's
    // right edge.
    return left + width / 2 + contentWidth / 2
  }

  override fun getContentBottom(): Int {
    val metrics: Paint.FontMetrics = this.paint.fontMetrics
    val contentHeight = metrics.bottom - metrics.top
    return (height / 2 + contentHeight / 2).toInt()
  }

  init {
    this.configure(context)
  }
}
