/*
 * Shows a generic alert-style dialog whose content is any layout resource passed to show(). show()
 * stores the layout id in the arguments Bundle, onCreateView inflates that id back out, and
 * bindContent narrows the dialog and wires an optional confirm view to close it.
 */
package com.talrarix.elder.dialog.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.ui.BaseDialog
import com.talrarix.elder.R

/**
 * 按传入的布局 ID 展示内容的通用弹窗
 */
class DialogLayout : BaseDialog() {

    companion object {
        /**
         * Creates a new instance per call and attaches it to the activity, with the class's simple
         * name as the tag.
         */
        fun show(activity: AppCompatActivity, @LayoutRes layoutId: Int) {
            DialogLayout().apply {
                arguments = buildLayoutBundle(layoutId)
            }.showIn(activity, DialogLayout::class.java.simpleName)
        }
    }

    private fun buildLayoutBundle(@LayoutRes layoutId: Int) =
        Bundle().apply {
            putSerializable("layoutId", layoutId)
            putString("style", "alertDialog")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(requireArguments().getInt("layoutId"), container, false).apply {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun bindContent() {
        widthRatio = 0.75

        try {
            // Layouts without tv_confirm give null here, so no listener is set and the dialog has
            // no confirm action.
            view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener { dismiss() }
        } catch (e: Exception) {
        }
    }
}
