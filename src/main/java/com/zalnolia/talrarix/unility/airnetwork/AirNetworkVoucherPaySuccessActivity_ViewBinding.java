/*
 * Binds the pay-success activity's views to its fields and routes clicks on three of them to the
 * activity's single onClick, then undoes both in unbind. The constructor finds every view by id in
 * source and writes it into the activity's fields. tv_right, ll_copy and btn_order_details each
 * get their own debouncing listener, and those three views are also stored here so the listeners
 * can be removed later. Each listener forwards the raw view, and the activity tells them apart by
 * id. unbind may run only once; a second call throws.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirNetworkVoucherPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as its marker that unbinding has already happened.
     */
    private AirNetworkVoucherPaySuccessActivity target;

    /**
     * One reference per view that has a listener. unbind needs these because it nulls the matching
     * target fields before it removes the listeners.
     */
    private View tvRightView;
    private View llCopyView;
    private View btnOrderDetailsView;

    @UiThread
    public AirNetworkVoucherPaySuccessActivity_ViewBinding(AirNetworkVoucherPaySuccessActivity target,
                                                           View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.ivActionbarHtmlClose = Utils.findRequiredViewAsType(source, R.id.iv_actionbar_html_close, "field 'ivActionbarHtmlClose'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        View view;
        // The untyped lookup comes first so one reference serves the cast, the stored copy and the
        // listener. The message names both the field and onClick.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // Each of the three listeners is a separate anonymous DebouncingOnClickListener with the
        // same body, passing the clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls wrap the forwarded call, and the activity's onClick
                // opens its own pair inside this one.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.imgPayStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_status, "field 'imgPayStatus'", ImageView.class);
        target.tvVoucherType = Utils.findRequiredViewAsType(source, R.id.tv_voucher_type, "field 'tvVoucherType'", TextView.class);
        target.tvVoucherDes = Utils.findRequiredViewAsType(source, R.id.tv_voucher_des, "field 'tvVoucherDes'", TextView.class);
        View view1;
        // Follows the same pattern as tv_right. The activity's copy action reads voucherDetail,
        // not anything stored on this view.
        view1 = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
        target.llCopy = Utils.castView(view1, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        llCopyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvVoucherAll = Utils.findRequiredViewAsType(source, R.id.tv_voucher_all, "field 'tvVoucherAll'", TextView.class);
        target.tvVoucher1 = Utils.findRequiredViewAsType(source, R.id.tv_voucher_1, "field 'tvVoucher1'", TextView.class);
        target.tvVoucher2 = Utils.findRequiredViewAsType(source, R.id.tv_voucher_2, "field 'tvVoucher2'", TextView.class);
        target.tvVoucher3 = Utils.findRequiredViewAsType(source, R.id.tv_voucher_3, "field 'tvVoucher3'", TextView.class);
        target.tvVoucher4 = Utils.findRequiredViewAsType(source, R.id.tv_voucher_4, "field 'tvVoucher4'", TextView.class);
        target.tvVoucher5 = Utils.findRequiredViewAsType(source, R.id.tv_voucher_5, "field 'tvVoucher5'", TextView.class);
        target.tvVoucher6 = Utils.findRequiredViewAsType(source, R.id.tv_voucher_6, "field 'tvVoucher6'", TextView.class);
        target.clContentTop = Utils.findRequiredViewAsType(source, R.id.cl_content_top, "field 'clContentTop'", ConstraintLayout.class);
        target.llContentBottom = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom, "field 'llContentBottom'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.btn_order_details, "field 'btnOrderDetails' and method 'onClick'");
        // Cast to AirButton, so the layout's view with this id must be that class or a subclass,
        // or the cast throws.
        target.btnOrderDetails = Utils.castView(view2, R.id.btn_order_details, "field 'btnOrderDetails'", AirButton.class);
        btnOrderDetailsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The three title/content rows get no listeners; handleIntent fills their content.
        target.tlEmdFee = Utils.findRequiredViewAsType(source, R.id.tl_emd_fee, "field 'tlEmdFee'", TitleContentLayout.class);
        target.tlPhone = Utils.findRequiredViewAsType(source, R.id.tl_phone, "field 'tlPhone'", TitleContentLayout.class);
        target.tlPayTime = Utils.findRequiredViewAsType(source, R.id.tl_pay_time, "field 'tlPayTime'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirNetworkVoucherPaySuccessActivity target = this.target;
        // Checks target before doing anything else, so a second unbind throws
        // IllegalStateException and leaves nothing half-cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.ivActionbarHtmlClose = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.tv_right = null;
        target.toolbar = null;
        target.flToolbar = null;
        target.tvPayStatus = null;
        target.imgPayStatus = null;
        target.tvVoucherType = null;
        target.tvVoucherDes = null;
        target.llCopy = null;
        target.tvVoucherAll = null;
        target.tvVoucher1 = null;
        target.tvVoucher2 = null;
        target.tvVoucher3 = null;
        target.tvVoucher4 = null;
        target.tvVoucher5 = null;
        target.tvVoucher6 = null;
        target.clContentTop = null;
        target.llContentBottom = null;
        target.llContent = null;
        target.btnOrderDetails = null;
        target.tlEmdFee = null;
        target.tlPhone = null;
        target.tlPayTime = null;

        // Listeners are removed last, through the stored references, because the target's own
        // fields for these views are already null. This drops each listener's hold on the
        // activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llCopyView.setOnClickListener(null);
        llCopyView = null;
        btnOrderDetailsView.setOnClickListener(null);
        btnOrderDetailsView = null;
    }
}
