/*
 * Continues the refund flow with the fetched bean once the user accepts the upgrade-coupon prompt,
 * or directly when UpgradeCouponCallback needs no prompt.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import app.util.ListUtils;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.ArrayList;
import java.util.List;

class UpgradeConfirmAction implements DialogConfirmFragment.ConfirmListener {

    private final UpgradeCouponCallback callback;
    private final TicketRefundBean bean;

    UpgradeConfirmAction(UpgradeCouponCallback callback, TicketRefundBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        bean.convert(callback.activity);
        // A single ticket skips passenger selection and goes straight to the next step. Zero or
        // several tickets open RefundSelectPersonActivity with the bean attached, so that screen
        // shows the list without fetching it again.
        if (ListUtils.hasItems(bean.getNewRefundTicketInfos()) && bean.getNewRefundTicketInfos().size() == 1) {
            List<TicketRefundBean.NewRefundTicketInfosBean> selectRefundInfos = new ArrayList<>();
            selectRefundInfos.addAll(bean.getNewRefundTicketInfos());
            RefundSelectPersonActivity.goNextRefundStep(callback.activity, bean, selectRefundInfos);
        } else {
            callback.activity.startActivity(callback.intent.putExtra("bean", bean));
        }
    }

    /**
     * Cancelling starts nothing and leaves the user on the current screen.
     */
    @Override
    public void cancel() {
    }
}
