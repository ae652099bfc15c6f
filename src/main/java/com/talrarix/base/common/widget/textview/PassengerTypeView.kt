package com.talrarix.base.common.widget.textview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 *乘机人类型TextCharSequence
 */
class PassengerTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
