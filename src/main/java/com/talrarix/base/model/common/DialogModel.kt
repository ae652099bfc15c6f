package com.talrarix.base.model.common

import android.view.Gravity
import java.io.Serializable

/**
 * dialog模型
 */
data class DialogModel(
    var content: String = "", //内容
    var title: String? = "",  //标题可为空
    var confirmString: String? = null, //确定按钮文本可为空
    var cancelString: String = "",    //取消按钮
    var confirmColorId: Int = 0, //确定按钮颜色
    var titleHtmlClick: Boolean = false, // title是否能被点击
    var isShowHtml: Boolean = false,     // 是否显示Html效果
    var isTouchSide: Boolean = false, // 是否允许touch边缘关闭
    var isCancel: Boolean = true,    //是否显示取消按钮
    var drawableId: Int = 0,          //图标
    var gravity: Int = Gravity.NO_GRAVITY //内容区域gravity
) : Serializable
