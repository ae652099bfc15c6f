/*
 * Holds the recorder panel's views, inflated and attached to this layout, for OnlineRecorderButton
 * to drive through binding. In the elder app variant, outside layout preview, the record and input
 * texts are set to 21 sp and the cancel button text to 17 sp.
 */
package com.talrarix.base.common.widget.online

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.booking3.AppTypeManager
import app.util.inflater as layoutInflater
import com.talrarix.base.databinding.LayoutOnlineRecorderBinding

/**
 * 线上录音Layout
 *
 */
class OnlineRecorderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    /** 布局  */
    val binding =LayoutOnlineRecorderBinding.inflate(layoutInflater,this,true)
    init {
        if (!isInEditMode && AppTypeManager.isElderApp()) {
            binding.tvRecord.textSize = 21f
            binding.etRecord.textSize = 21f
            binding.btnCancel.textSize = 17f
        }
    }
}
