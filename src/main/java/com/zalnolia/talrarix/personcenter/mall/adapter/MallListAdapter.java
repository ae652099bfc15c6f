/*
 * Builds the mall order list from one flat list with two row kinds: type 0 is a store-order header
 * with merchant or order number, status and time, and type 1 is a goods row. For goods rows that
 * end an order, bindStatusButtons fills the bottom bar's two buttons from storeOrderStatus and the
 * item's "1" flags. bindGoodsInfo then runs and, for airport or mile orders, replaces those
 * buttons with an after-sale button. Button taps log an event and pass the item or one of its URLs
 * to a MallListView method.
 */
package com.zalnolia.talrarix.personcenter.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.mall.MallListModel;

import app.imageload.ImageLoader;

import app.status.labels.StatusLabelHelper;

import java.util.List;

import mall.MallListView;

/**
 * 商城/订单列表
 */
public class MallListAdapter extends BaseMultiItemQuickAdapter<MallListModel, BaseViewHolder> {

    /**
     * Receives every button action from the rows; the constructor argument is named context but
     * must be a MallListView.
     */
    private MallListView listener;

    public MallListAdapter(List<MallListModel> data, MallListView context) {
        super(data);
        // Item type 0 uses the store header layout and type 1 the goods layout; each MallListModel
        // supplies its own type.
        addItemType(0, R.layout.item_mall_list_top);
        addItemType(1, R.layout.item_mall_list_goods);
        this.listener = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallListModel item) {
        // Registers the header area as a child click target; the tap reaches the adapter's
        // child-click listener rather than a listener in this class.
        helper.addOnClickListener(R.id.rl_mall_top);
        switch (helper.getItemViewType()) {
            case 1:
                // Only the last goods row of an order shows the bottom bar, so each order gets one
                // set of action buttons.
                if (item.isLastModle) {
                    helper.getView(R.id.rl_mall_bottom).setVisibility(View.VISIBLE);
                    bindStatusButtons(helper, item);
                } else {
                    helper.getView(R.id.rl_mall_bottom).setVisibility(View.GONE);
                }
                // Must run after bindStatusButtons, because for airport and mile orders it
                // overwrites the buttons that call set.
                bindGoodsInfo(helper, item);
                bindReturnButton(helper, item);
                ImageView gd_goods_image = helper.getView(R.id.gd_goods_image);
                ImageLoader.getInstance().loadRoundedSized(mContext, item.imgUrl, gd_goods_image, R.drawable.svg_place_holder, 6);
                helper.setText(R.id.gd_goods_name, item.goodsName)
                        .setText(R.id.gd_goods_price, item.mileageBuyingUnitPrice + mContext.getString(R.string.txt_mile))
                        .setText(R.id.gd_goods_count, "×" + item.goodQuantity);
                break;
            case 0:
                // When ifBreak is "0" the header shows the order-number string followed by
                // displayId; any other value shows storeName.
                if ("0".equals(item.ifBreak)) {
                    helper.setText(R.id.tv_mall_top_merchant, mContext.getString(R.string.mall_order_number) + item.displayId);
                } else {
                    helper.setText(R.id.tv_mall_top_merchant, item.storeName);
                }
                // The text color set from getStatusColor is then replaced by the isProcessing
                // branch below, which gives the final color.
                helper.setText(R.id.tv_mall_top_status, StatusLabelHelper.getStatusDescription(mContext, item.storeOrderStatus));
                ((TextView) helper.getView(R.id.tv_mall_top_status)).setTextColor(StatusLabelHelper.getStatusColor(mContext, item.storeOrderStatus));
                ((TextView) helper.getView(R.id.tv_mall_top_time)).setText(item.createdStamp);
                // Processing orders get the red color and all others the dark color.
                if (StatusLabelHelper.isProcessing(item.storeOrderStatus))
                    helper.setTextColor(R.id.tv_mall_top_status, ContextCompat.getColor(mContext, R.color.color_RD001));
                else
                    helper.setTextColor(R.id.tv_mall_top_status, ContextCompat.getColor(mContext, R.color.color_BK101));
                break;
        }
    }

    /**
     * 退货
     * ifReturn 0 不显示按钮， 1显示按钮
     * returnUrl 退货url
     */
    private void bindReturnButton(BaseViewHolder helper, MallListModel item) {
        // The listener is only attached when the button is shown; a hidden button keeps whatever
        // listener a recycled view already had.
        if ("1".equals(item.ifReturn)) {
            helper.getView(R.id.gd_return).setVisibility(View.VISIBLE);
            helper.getView(R.id.gd_return).setOnClickListener((view -> onReturnClick(item, view)));
        } else {
            helper.getView(R.id.gd_return).setVisibility(View.GONE);
        }
    }

    /**
     * Passes the return page URL to the view's showLoading.
     */
    private void onReturnClick(MallListModel item, View v) {
        listener.showLoading(item.returnUrl);
    }

    /**
     * 物流 , 确认收货，评论，取消订单，支付（按钮显示状态）
     */
    private void bindStatusButtons(BaseViewHolder helper, MallListModel item) {
        // storeOrderStatus must not be null, since a switch on a null String throws
        // NullPointerException. Every branch sets the visibility of both buttons, so a recycled
        // row never keeps another order's buttons.
        switch (item.storeOrderStatus) {
            // Status "1": left is cancel when ifCancel is "1", right is pay when ifPay is "1".
            case "1":
                if ("1".equals(item.ifCancel)) {
                    ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_left)).setText(R.string.cancel_order);
                    ((TextView) helper.getView(R.id.btn_status_left)).setOnClickListener((view -> onCancelOrderAlt(item, view)));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
                }
                if ("1".equals(item.ifPay)) {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_right)).setText(mContext.getString(R.string.fly_pay_txt));
                    ((TextView) helper.getView(R.id.btn_status_right)).setOnClickListener((view -> onPay(item, view)));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
                }
                break;
            // Status "4": left shows logistics when ifLogistics is "1", right confirms receipt
            // when ifConfirm is "1".
            case "4": {
                if ("1".equals(item.ifLogistics)) {
                    ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_left)).setText(R.string.mall_tv_view_logistics);
                    ((TextView) helper.getView(R.id.btn_status_left)).setOnClickListener((view) -> onViewLogistics(item, view));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
                }
                if ("1".equals(item.ifConfirm)) {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_right)).setText(R.string.confirm_making_receipt);
                    ((TextView) helper.getView(R.id.btn_status_right)).setOnClickListener((view -> onConfirmReceipt(item, view)));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
                }
            }
            break;
            // Status "5": left shows logistics, right opens evaluation when ifEvaluate is "1".
            case "5": {
                if ("1".equals(item.ifLogistics)) {
                    ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_left)).setText(R.string.mall_tv_view_logistics);
                    ((TextView) helper.getView(R.id.btn_status_left)).setOnClickListener((view) -> onViewLogisticsItem(item, view));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
                }
                if ("1".equals(item.ifEvaluate)) {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_right)).setText(mContext.getString(R.string.tv_mall_top_go_evaluate));
                    ((TextView) helper.getView(R.id.btn_status_right)).setOnClickListener((view -> onEvaluate(item, view)));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
                }
                break;
            }
            // Status "9": no left button; the cancel action sits on the right button instead.
            case "9":
                ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
                if ("1".equals(item.ifCancel)) { // ifCancel 0 不显示按钮，1显示按钮
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.btn_status_right)).setText(mContext.getString(R.string.cancel_order));
                    ((TextView) helper.getView(R.id.btn_status_right)).setOnClickListener((view) -> onCancelOrder(item, view));
                } else {
                    ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
                }
                break;
            // Any other status, such as "2", shows no buttons.
            default:
                ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 查看物流
     */
    private void onViewLogistics(MallListModel item, View v) {
        // Logs the event and hands the whole item to showProductDetail.
        LogUtils2.logEvent("查看物流");
        listener.showProductDetail(item);
    }

    /**
     * 确认收货
     */
    private void onConfirmReceipt(MallListModel item, View v) {
        // Logs the event and hands the item to showExchangeResult.
        LogUtils2.logEvent("确认收货");
        listener.showExchangeResult(item);
    }

    /**
     * 查看物流
     */
    private void onViewLogisticsItem(MallListModel item, View v) {
        LogUtils2.logEvent("查看物流");
        // Same action as onViewLogistics, used from the status "5" branch.
        listener.showProductDetail(item);
    }

    /**
     * 评论
     */
    private void onEvaluate(MallListModel item, View v) {
        LogUtils2.logEvent("评价");
        // Passes the evaluation page URL to the view's showError.
        listener.showError(item.evaluateUrl);
    }

    /**
     * 取消订单
     */
    private void onCancelOrder(MallListModel item, View v) {
        LogUtils2.logEvent("取消订单");
        // Used from status "9"; hands the item to showCouponList.
        listener.showCouponList(item);
    }

    /**
     * 取消订单
     */
    private void onCancelOrderAlt(MallListModel item, View v) {
        LogUtils2.logEvent("取消订单");
        // Used from status "1"; does the same as onCancelOrder.
        listener.showCouponList(item);
    }

    /**
     * 支付
     */
    private void onPay(MallListModel item, View v) {
        LogUtils2.logEvent("去支付");
        // Passes the payment URL to the view's hideLoading.
        listener.hideLoading(item.payUrl);
    }

    /**
     * 申请售后
     */
    private void onAfterSaleFromType1(MallListModel item, View v) {
        // Passes the return page URL to showMessage for airport orders.
        listener.showMessage(item.returnUrl);
    }

    /**
     * 申请售后
     */
    private void onAfterSaleFromType2(MallListModel item, View v) {
        // Passes the return page URL to showMessage for mile orders.
        listener.showMessage(item.returnUrl);
    }

    /**
     * Runs for every goods row, even when its bottom bar is hidden. The total text is the format
     * string filled with goodNum and mileageBuyingTotalPrice; for example, 3 items and 360 miles
     * fill it with 3 and 360.
     */
    public void bindGoodsInfo(BaseViewHolder helper, MallListModel item) {
        ((AirHtmlFomatTextView) helper.getView(R.id.tv_mall_goods_money)).setText(
                String.format(mContext.getString(R.string.txt_mall_goods_mileage_money), item.goodNum, item.mileageBuyingTotalPrice));
        // For airport orders the left button is hidden and the right button shows after-sale only
        // when ifAfterSale is "1". For example, a status "4" airport order first gets logistics
        // and confirm from bindStatusButtons, then ends with no left button and possibly
        // after-sale on the right.
        if (StatusLabelHelper.isAirportConsumer(item.orderType)) {
            helper.getView(R.id.gd_goods_content_mall).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
            helper.setText(R.id.gd_goods_content_mall, mContext.getString(R.string.mall_airport_order));
            if ("1".equals(item.ifAfterSale)) {
                ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.btn_status_right)).setText(R.string.txt_mall_after_sale);
                helper.getView(R.id.btn_status_right).setOnClickListener((view) -> onAfterSaleFromType1(item, view));
            } else {
                ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
            }
        } else if (StatusLabelHelper.isMileConsumer(item.orderType)) {
            // Mile orders get the same button override as airport orders, with a different label
            // and handler.
            helper.getView(R.id.gd_goods_content_mall).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.btn_status_left)).setVisibility(View.GONE);
            helper.setText(R.id.gd_goods_content_mall, mContext.getString(R.string.mall_mall_order));
            if ("1".equals(item.ifAfterSale)) {
                ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.btn_status_right)).setText(R.string.txt_mall_after_sale);
                helper.getView(R.id.btn_status_right).setOnClickListener((view) -> onAfterSaleFromType2(item, view));
            } else {
                ((TextView) helper.getView(R.id.btn_status_right)).setVisibility(View.GONE);
            }
        } else {
            // For other order kinds only the label is hidden, so the buttons keep what
            // bindStatusButtons set.
            helper.getView(R.id.gd_goods_content_mall).setVisibility(View.GONE);
        }
    }

}
