/*
 * Text layout that copies its own text. An end copy icon is installed, and tapping either the
 * content or that icon puts textString on the clipboard and reports it to onCopyListener.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import app.booking3.AppTypeManager
import com.talrarix.base.R
import com.zalnolia.talrarix.common.utils.ClipboardUtils2
import app.util.getDrawable

/**
 * @description: 文字复制输入框
 */
class CopyTextLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

  var onCopyListener: OnCopyListener? = null

  init {
    // In the layout preview AppTypeManager is not consulted, and the normal-size icon is always
    // used.
    if (!isInEditMode) {
      //正式环境
      setEndIcon(if (AppTypeManager.isElderApp()) {
        getDrawable(R.drawable.icon_copy_big)
      } else {
        getDrawable(R.drawable.icon_copy)
      })
    } else {
      //预览编辑环境
      setEndIcon(getDrawable(R.drawable.icon_copy))
    }

    // The content view and the end icon run the same copy-and-notify steps.
    contentView.setOnClickListener {
      ClipboardUtils2.copyText(
        context, textString
      )
      onCopyListener?.onCopy(text = textString)
    }

    endView.setOnClickListener {
      ClipboardUtils2.copyText(
        context, textString
      )
      onCopyListener?.onCopy(text = textString)
    }

  }

  interface OnCopyListener {
    fun onCopy(text: String?)
  }

}
