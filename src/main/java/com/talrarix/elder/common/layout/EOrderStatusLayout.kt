/*
 * Shows an order's status header, with its icon, name, description, an optional price or mileage
 * line and an optional "view details" link. The two simpler entry points both pass through to
 * bindStatusDetail, which does all the binding. The getters hand out the inner views so callers
 * can restyle them. Any text set on those views is replaced by the next bind.
 */
package com.talrarix.elder.common.layout

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.util.PriceFormatter.formatPriceMileageFromStrings
import app.util.inflater as layoutInflater
import com.talrarix.base.model.order.OrderStatusModel
import com.talrarix.elder.databinding.LayoutEOrderStatusBinding

/**
 * 订单状态层
 */
class EOrderStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutEOrderStatusBinding

    init {
        binding = LayoutEOrderStatusBinding.inflate(layoutInflater, this, true)
        // LinkMovementMethod lets clickable spans inside the status description respond to taps.
        binding.tvOrderStatusDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOrderStatus(statusModel: OrderStatusModel) {
        // No price and no listener are passed here, so both the price line and the details link
        // end up hidden.
        bindStatus(statusModel)
    }

    fun bindStatus(
        statusModel: OrderStatusModel,
        price: String? = null,
        listener: OnClickListener? = null
    ) {
        // Mileage is always null on this path, so the price line shows only when price is
        // non-empty.
        bindStatusDetail(statusModel, price, null, listener)
    }

    /**
     * 价格和里程都为空时不显示价格
     */
    fun bindStatusDetail(
        statusModel: OrderStatusModel?,
        price: String?, mileage: String?, listener: OnClickListener?
    ) {
        // A null model hides the whole layout, and the next line returns before any child view is
        // touched.
        isVisible = statusModel != null
        statusModel ?: return
        binding.apply {
            ivOrderStatus.setImageDrawable(statusModel.statusIcon)
            tvOrderStatus.text = statusModel.statusName
            tvOrderStatusDesc.text = statusModel.statusDesc
            tvOrderPrice.text = formatPriceMileageFromStrings(context, price, mileage)
            // Either value is enough to show the line. For example, a null price with mileage
            // "120" keeps it visible.
            tvOrderPrice.isVisible = !price.isNullOrEmpty() || !mileage.isNullOrEmpty()
            tvViewDetails.setOnClickListener(listener)
            // The details link appears only when a click handler is supplied.
            tvViewDetails.isVisible = listener != null
        }
    }

    /**
     * 返回订单状态标题（TextView）
     */
    fun getOrderStatusText(): TextView {
        return binding.tvOrderStatus
    }

    /**
     * 返回订单状态图标（ImageView）
     */
    fun getOrderStatusIcon(): ImageView {
        return binding.ivOrderStatus
    }

    /**
     * 返回订单描述（TextView）
     */
    fun getOrderStatusDesc(): TextView {
        return binding.tvOrderStatusDesc
    }

    /**
     * 返回订单价格（TextView）
     */
    fun getOrderPrice(): TextView {
        return binding.tvOrderPrice
    }

    /**
     * 返回"查看详情"的点击控件（TextView）
     */
    fun getViewDetails(): TextView {
        return binding.tvViewDetails
    }
}
