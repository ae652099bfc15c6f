/*
 * Input layout that puts a tappable company code in front of the inherited field. The code lives
 * in its own text view, and every companyCode* property writes its value straight through to that
 * view. The init block applies the styled XML attributes through those setters. Tapping the code
 * opens a wheel of company names built from companies, and the chosen entry's companyId becomes
 * companyCodeText. mChangeListener fires both when the code changes and when the layout reports a
 * text change.
 */
package com.talrarix.base.common.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import com.talrarix.base.R
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.ui.dialog.DialogWheel
import app.util.dpToPxInt
import app.util.findActivity
import app.util.getColor
import app.util.getString2 as getString
import app.util.spToPxWithContext
import app.reference.ReferenceDataFacade

class CompanyCodeLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EnglishNumberLayout(context, attrs, defStyleAttr) {

  @SuppressLint("SetTextI18n")
  private val companyCodeView: AppCompatTextView = AppCompatTextView(context).apply {
    gravity = Gravity.CENTER
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  /**
   * 航司代码或号码变化时回调
   */
  var mChangeListener: (() -> Unit)? = null

  /**
   * Preloaded from ReferenceDataFacade in init and replaced by setCompanyList. The picker rows and
   * the preselected index both follow its order.
   */
  val companies = ArrayList<CompanyModel>()

  /**
   * False disables the code view, so taps no longer open the picker.
   */
  var companyCodeOptional = true
    set(v) {
      field = v
      companyCodeView.isEnabled = v
    }

  var companyCodeVisible = true
    set(v) {
      field = v
      companyCodeView.visibility = if (v) View.VISIBLE else View.GONE
    }

  /**
   * Property initializers bypass setters, so the "CA" default reaches the view only when init
   * assigns it again. Every later assignment, including one from the picker, also calls
   * mChangeListener.
   */
  var companyCodeText: String? = "CA"
    set(v) {
      field = v
      companyCodeView.text = v
      mChangeListener?.invoke()
    }

  @field:Px
  var companyCodeTextSize = spToPxWithContext(12, this.context).toInt()
    set(v) {
      field = v
      companyCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.toFloat())
    }

  @field:ColorInt
  var companyCodeTextColor = getColor(R.color.text_layout_text_color)
    set(@ColorInt v) {
      field = v
      companyCodeView.setTextColor(v)
    }

  var companyCodeDrawable: Drawable? = null
    set(v) {
      field = v
      companyCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, v, null)
    }

  @field:Px
  var companyCodeDrawablePadding = dpToPxInt(4, this.context).toInt()
    set(v) {
      field = v
      companyCodeView.compoundDrawablePadding = v
    }

  init {

    // Copied into a mutable list so that setCompanyList can later clear and replace it.
    for (companyModel in ReferenceDataFacade.getCompanies()) {
      companies.add(companyModel)
    }

    context.obtainStyledAttributes(attrs, R.styleable.CompanyCodeLayout).apply {
      companyCodeOptional =
        getBoolean(R.styleable.CompanyCodeLayout_companyCodeOptional, companyCodeOptional)
      companyCodeVisible =
        getBoolean(R.styleable.CompanyCodeLayout_companyCodeVisible, companyCodeVisible)
      // getString returns null when the attribute is absent, in which case the "CA" default is kept.
      companyCodeText = getString(R.styleable.CompanyCodeLayout_companyCodeText) ?: companyCodeText
      companyCodeTextSize = getDimensionPixelSize(
        R.styleable.CompanyCodeLayout_companyCodeTextSize,
        companyCodeTextSize
      )
      companyCodeTextColor =
        getColor(R.styleable.CompanyCodeLayout_companyCodeTextColor, companyCodeTextColor)
      // Has no fallback: without the attribute the drawable becomes null and no end drawable is
      // shown.
      companyCodeDrawable = getDrawable(R.styleable.CompanyCodeLayout_companyCodeDrawable)
      companyCodeDrawablePadding = getDimensionPixelSize(
        R.styleable.CompanyCodeLayout_companyCodeDrawablePadding,
        companyCodeDrawablePadding
      )
      recycle()
    }

    // An index of -1 appends the view after the existing children; addViewInLayout adds it without
    // requesting a new layout pass.
    addViewInLayout(companyCodeView, -1, companyCodeView.layoutParams)
    // Registers the code view in the inherited textStartViews collection.
    textStartViews.add(companyCodeView)

    companyCodeView.setOnClickListener {
      showCompanyPicker()
    }
    // Both callback arguments are ignored, so any text change reported for this layout triggers
    // the same mChangeListener as a code change.
    TextLayout.addTextChangedListener({ _, _ -> mChangeListener?.invoke() }, this)
  }

  /**
   * 换成新的航司列表（选择器按此列表显示）
   */
  fun setCompanyList(list: List<CompanyModel>) {
    companies.clear()
    companies.addAll(list)
  }

  private fun showCompanyPicker() {
    // When no activity can be found from the context, the picker is silently skipped.
    val activity = findActivity(context) ?: return

    val data = ArrayList<Any>()
    var index2: Int = -1
    for (index in companies.indices) {
      // Null names become empty strings so that each row keeps the same index as its company.
      data.add(companies[index].companyName ?: "")
      // Preselects the row whose companyId equals the current code. The index stays -1 when
      // nothing matches, and the last match wins if there are duplicates.
      if (companyCodeText.equals(companies[index].companyId)) {
        index2 = index
      }
    }

    // The callback index points into companies, so assigning that companyId through the setter
    // updates the view and notifies mChangeListener.
    DialogWheel.show(
      activity, getString(R.string.select_air_line), data, index2,
    ) { item, index ->
      companyCodeText = companies[index].companyId
    }

  }

  /**
   * Non-null form of companyCodeText; a null code becomes the string "null".
   */
  val companyCodeString: String
    get() {
      return companyCodeText.toString()
    }

  companion object
}
