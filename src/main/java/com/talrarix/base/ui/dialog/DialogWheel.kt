/*
 * Presents a wheel picker whose list, starting position and title travel in the arguments bundle
 * filled by showWithAdapter. bindContent reads them back and configures the WheelView with a text
 * formatter, defaulting to FormatTextProvider. It records each wheel selection in selectPosition.
 * Confirm passes the item at that position and the index to selectListener; outside taps and
 * cancel only dismiss. Text sizes switch on elder mode.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.booking3.AppTypeManager
import com.talrarix.base.common.widget.wheel.FormatTextProvider
import com.talrarix.base.common.widget.wheel.OnItemSelectedListener
import com.talrarix.base.common.widget.wheel.TextProvider
import com.talrarix.base.common.widget.wheel.WheelAdapter
import com.talrarix.base.common.widget.wheel.WheelView
import com.talrarix.base.databinding.DialogBasePickerBinding
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DialogWheel : BaseDialog() {

    private lateinit var mBinding: DialogBasePickerBinding

    private var textFormatter: TextProvider? = null
    var selectListener: ((Any, Int) -> Unit)? = null

    /**
     * Stays -1 until bindContent loads the bundle value. Confirm indexes datas with it directly,
     * so callers must pass a valid index into datas.
     */
    var selectPosition = -1

    fun setTextFormatter(textFormatter: TextProvider?){
        this.textFormatter = textFormatter
    }

    override fun bindContent() {
        // Without a "datas" argument nothing is bound: no data, title or click listeners.
        val datas = this.arguments?.getSerializable("datas") ?: return
        (datas as ArrayList<Any>)
        // The current field value is the default, so a missing key keeps -1.
        this.selectPosition = this.arguments?.getInt("selectPosition", this.selectPosition) ?: this.selectPosition
        mBinding.wheelView.apply {
            // An explicitly set formatter wins. show always supplies one, so the fallback applies
            // only when showWithAdapter receives null.
            textFormatter = this@DialogWheel.textFormatter ?: FormatTextProvider<Any>()
            setData(datas)
            setSelectedPosition(this@DialogWheel.selectPosition)
            setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(wheelView: WheelView, adapter: WheelAdapter<*>, position: Int) {
                    // Only remembered here; the listener hears about it solely on confirm.
                    this@DialogWheel.selectPosition = position
                }
            })
        }
        // A null title is shown as an empty string.
        val title = this.arguments?.getString("title") ?: ""
        mBinding.tvTitle.text = title
        mBinding.viewMatchParent.setOnClickListener(this::onOutsideClick)
        mBinding.tvCancel.setOnClickListener(this::onCancelClick)
        mBinding.tvConfirm.setOnClickListener { onConfirmClick(datas as ArrayList<Any>, it) }
        // Larger text in elder mode
        if (AppTypeManager.isElderApp()) {
            mBinding.tvTitle.apply {
                textSize = 23F
            }
            mBinding.tvCancel.apply {
                textSize = 20F
            }
            mBinding.tvConfirm.apply {
                textSize = 20F
            }
            mBinding.wheelView.apply {
                textSize = 25F
            }
        } else {
            mBinding.tvTitle.apply {
                textSize = 17F
            }
            mBinding.tvCancel.apply {
                textSize = 15F
            }
            mBinding.tvConfirm.apply {
                textSize = 15F
            }
            mBinding.wheelView.apply {
                textSize = 17F
            }
        }
    }

    private fun onOutsideClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(datas: ArrayList<Any>, view: View) {
        // For example, datas [a, b, c] with the wheel last on position 2 calls selectListener(c,
        // 2).
        selectListener?.invoke(datas[selectPosition], selectPosition)
        dismiss()
    }

    companion object {
        fun show(activity: AppCompatActivity, title: String?, datas: ArrayList<Any>, selectPosition: Int, listener: ((Any, Int) -> Unit)?) {
            showWithAdapter(activity, title, datas, FormatTextProvider<Any>(), selectPosition, listener)
        }

        /**
         * Only datas, selectPosition and title go into the bundle. The formatter and listener are
         * plain fields, so a recreated instance has neither.
         */
        fun showWithAdapter(activity: AppCompatActivity, title: String?, datas: ArrayList<Any>, textFormatter: TextProvider?, selectPosition: Int, listener: ((Any, Int) -> Unit)?) {
            val wheel = DialogWheel()
            val bundle = Bundle()
            bundle.putSerializable("datas", datas)
            bundle.putInt("selectPosition", selectPosition)
            bundle.putString("title", title)
            wheel.arguments = bundle
            wheel.setTextFormatter(textFormatter)
            wheel.selectListener = listener
            wheel.show(activity.supportFragmentManager, DialogWheel::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing binding so a recreated view keeps what bindContent set on it.
        if (!::mBinding.isInitialized) {
            mBinding = DialogBasePickerBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

}
