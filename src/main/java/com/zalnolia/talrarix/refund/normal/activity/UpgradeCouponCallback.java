/*
 * Receives the refund ticket detail queried by RefundSelectPersonActivity.startInternal and
 * decides from the bean's upgrade-coupon flag how the flow continues. The activity and the
 * prepared intent are kept here for UpgradeConfirmAction to use.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Intent;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import app.prompt.PromptType;

class UpgradeCouponCallback extends BaseErrorObserver<TicketRefundBean> {

    /**
     * Package-private so that UpgradeConfirmAction can read it when navigating.
     */
    final MvpBaseActivity activity;
    final Intent intent;

    UpgradeCouponCallback(boolean logout, boolean dialog, MvpBaseActivity activity, Intent intent) {
        super(logout, dialog);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onSuccess(TicketRefundBean bean) {
        DialogConfirmFragment.ConfirmListener cancelAction = new UpgradeConfirmAction(this, bean);
        // Flags "1" and "3" only show the tips, so the flow stops there. Flag "2" asks for
        // confirmation and continues only on confirm. A blank, null or other flag continues at
        // once.
        if (!StringUtils2.isBlankOrNull(bean.getUpgCouponFlag())) {
            if ("1".equals(bean.getUpgCouponFlag()) || "3".equals(bean.getUpgCouponFlag())) {
                activity.showTipDialog(PromptType.DIALOG, bean.getUpgCouponTips());
            } else if ("2".equals(bean.getUpgCouponFlag())) {
                activity.showConfirmDialog(bean.getUpgCouponTips(), R.string.hint, cancelAction);
            } else {
                cancelAction.onConfirm();
            }
        } else {
            cancelAction.onConfirm();
        }
    }
}
