/*
 * Base ConstraintLayout that builds its ViewBinding of type V through ReflexUtils during
 * construction, then applies an optional background resource.
 */
package com.talrarix.elder.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talrarix.elder.common.util.ReflexUtils

/**
 *
 * Describe: 基类ConstraintLayout
 *
 */
abstract class BaseConstraintLayout<V : ViewBinding>(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private var mBinding: V? = null

    //isTransparentBackground 默认false
    open val isTransparentBackground: Boolean
        get() = false

    open val backgroundRes: Int
        get() = 0


    val binding: V
        get() = mBinding ?: throw UninitializedPropertyAccessException("mBinding")

    fun binding(): V = binding

    private fun initBinding() {
        if (mBinding == null) {
            mBinding = ReflexUtils.viewBinding(javaClass, LayoutInflater.from(context), this, true)
        }
        // A value below 1 means no background. initBinding runs from this class's init, before
        // subclass properties are initialised, so an override has to be a getter to be seen here.
        if (backgroundRes >= 1) {
            setBackgroundResource(backgroundRes)
        }
    }

    init {
        initBinding()
    }
}
