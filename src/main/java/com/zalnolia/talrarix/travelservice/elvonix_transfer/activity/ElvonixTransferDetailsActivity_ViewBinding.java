/*
 * Connects ElvonixTransferDetailsActivity to the views of an inflated layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the activity, and wires
 * four buttons to the activity's single onClick method. The four button views are also kept in
 * fields of this binder so that unbind can later detach their listeners. unbind runs once, after
 * the constructor: it clears the activity's view fields, then drops the click listeners. The
 * activity's onClick receives the clicked view, so it has to tell the four buttons apart itself.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;

/**
 * Binds every view field and click handler of ElvonixTransferDetailsActivity from a layout root,
 * and releases them in unbind. Every lookup is required: a missing id, or a view of another type,
 * throws while this constructor runs. Layout edits must keep these ids and view types.
 */
public class ElvonixTransferDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings. It is set in the constructor and nulled by unbind,
     * which treats that null as its already-unbound marker.
     */
    private ElvonixTransferDetailsActivity target;
    /**
     * The four view fields below hold the clickable buttons bound in the constructor. They exist
     * only so unbind can remove their listeners, and each is non-null from construction until
     * unbind.
     */
    private View view2131362096;
    private View view2131362255;
    private View view2131362260;
    private View view2131362132;

    /**
     * Must run on the UI thread, with source being a root that contains every id below. The
     * lookups run in order, so if one id is absent or of another type, the exception stops binding
     * part way. Fields assigned earlier on target stay set and later ones stay unset.
     */
    @UiThread
    public ElvonixTransferDetailsActivity_ViewBinding(final ElvonixTransferDetailsActivity target, View source) {
        // Stored first so unbind can reach the same activity. The click listeners below capture
        // the target parameter directly, not this field.
        this.target = target;

        // Reused for each of the four buttons. It holds the raw lookup so the same object can be
        // cast into the activity field, remembered in a binder field, and given a listener.
        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
        target.tvAirportParkingCode = Utils.findRequiredViewAsType(source, R.id.tv_apc, "field 'tvAirportParkingCode'", TextView.class);
        target.clServiceConditions = Utils.findRequiredViewAsType(source, R.id.cl_service_conditions, "field 'clServiceConditions'", TitleContentLayout.class);
        target.clTransferFee = Utils.findRequiredViewAsType(source, R.id.cl_transfer_fee, "field 'clTransferFee'", TitleContentLayout.class);
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", TitleContentLayout.class);
        target.clAmountActually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'clAmountActually'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.clDriverLayout = Utils.findRequiredViewAsType(source, R.id.cl_driver_layout, "field 'clDriverLayout'", ConstraintLayout.class);
        target.ivDriverImage = Utils.findRequiredViewAsType(source, R.id.iv_driver_image, "field 'ivDriverImage'", ShapeImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.ivDriverDesc = Utils.findRequiredViewAsType(source, R.id.tv_driver_desc, "field 'ivDriverDesc'", TextView.class);
        target.ivDriverPhone = Utils.findRequiredViewAsType(source, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
        target.clCarName = Utils.findRequiredViewAsType(source, R.id.cl_car_name, "field 'clCarName'", TitleContentLayout.class);
        target.clCarPhone = Utils.findRequiredViewAsType(source, R.id.cl_car_phone, "field 'clCarPhone'", TitleContentLayout.class);
        target.clCarTime = Utils.findRequiredViewAsType(source, R.id.cl_car_time, "field 'clCarTime'", TitleContentLayout.class);
        target.clContactName = Utils.findRequiredViewAsType(source, R.id.cl_contact_name, "field 'clContactName'", TitleContentLayout.class);
        target.clContactPhone = Utils.findRequiredViewAsType(source, R.id.cl_contact_phone, "field 'clContactPhone'", TitleContentLayout.class);
        target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
        target.tvPromptName = Utils.findRequiredViewAsType(source, R.id.tv_prompt_name, "field 'tvPromptName'", TextView.class);
        target.tvPromptBtn = Utils.findRequiredViewAsType(source, R.id.tv_prompt_btn, "field 'tvPromptBtn'", TextView.class);
        target.tvTransferType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvTransferType'", TextView.class);
        target.rbDriverScore = Utils.findRequiredViewAsType(source, R.id.rb_driver_score, "field 'rbDriverScore'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTransferCarType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_car_type, "field 'tvTransferCarType'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvArrival = Utils.findRequiredViewAsType(source, R.id.tv_arrival, "field 'tvArrival'", TextView.class);
        // Unlike the plain fields, each button is looked up untyped and then cast, because the
        // same view is also needed for the listener and for unbind. The message names both the
        // field and the method, so an error for a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        view2131362096 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its reset, so a fast double tap reaches target.onClick once. The clicked
        // view is passed through so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // Enter is called before the activity's handler and exit after it, so the handler
                // runs between the pair.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same pattern as the cancel button. All four buttons share target.onClick, so adding a
        // button here also needs a matching branch in the activity's handler.
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        view2131362255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe' and method 'onClick'");
        target.btnUnsubscribe = Utils.castView(view, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
        view2131362260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice' and method 'onClick'");
        target.btnElectronicInvoice = Utils.castView(view, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice'", AirButton.class);
        view2131362132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The remaining plain fields. Their position after the buttons matters only for which
        // fields are left unset when an earlier lookup throws.
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt, "field 'warmPromptView'", WarmPromptView.class);
        target.llFullOrder = Utils.findRequiredViewAsType(source, R.id.ll_full_order, "field 'llFullOrder'", LinearLayout.class);

        //迷你订单样式
        target.tvSimpleTransferType = Utils.findRequiredViewAsType(source, R.id.tv_simple_transfer_type, "field 'tvSimpleTransferType'", TextView.class);
        // The simple-style views are bound next to the full ones, so the layout must contain both
        // sets of ids. A missing id in either set fails the whole binding.
        target.tvSimpleTransferCarType = Utils.findRequiredViewAsType(source, R.id.tv_simple_transfer_car_type, "field 'tvSimpleTransferCarType'", TextView.class);
        target.tvSimpleDeparture = Utils.findRequiredViewAsType(source, R.id.tv_simple_departure, "field 'tvSimpleDeparture'", TextView.class);
        target.tvSimpleArrival = Utils.findRequiredViewAsType(source, R.id.tv_simple_arrival, "field 'tvSimpleArrival'", TextView.class);
        target.clSimpleCarName = Utils.findRequiredViewAsType(source, R.id.cl_simple_car_name, "field 'clSimpleCarName'", TitleContentLayout.class);
        target.clSimpleOrderRegisterNumber = Utils.findRequiredViewAsType(source, R.id.cl_simple_order_register_number, "field 'clSimpleOrderRegisterNumber'", CopyContentLayout.class);
        target.orderSimpleTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_simple_title_layout, "field 'orderSimpleTitleLayout'", OrderTitleLayout.class);
        target.llSimpleOrder = Utils.findRequiredViewAsType(source, R.id.ll_simple_order, "field 'llSimpleOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the check so the field can be nulled first while the local is
        // still used to clear the activity's fields.
        ElvonixTransferDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field clearing, so a second call fails at the check above instead of
        // repeating the work.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added there must also be added
        // here, or the activity keeps holding that view after unbind.
        target.frameLayout = null;
        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.tvAirportParkingCode = null;
        target.clServiceConditions = null;
        target.clTransferFee = null;
        target.clCoupon = null;
        target.clAmountActually = null;
        target.orderTitleLayout = null;
        target.clDriverLayout = null;
        target.ivDriverImage = null;
        target.tvDriverName = null;
        target.ivDriverDesc = null;
        target.ivDriverPhone = null;
        target.clCarName = null;
        target.clCarPhone = null;
        target.clCarTime = null;
        target.clContactName = null;
        target.clContactPhone = null;
        target.llPrompt = null;
        target.tvPromptName = null;
        target.tvPromptBtn = null;
        target.tvTransferType = null;
        target.rbDriverScore = null;
        target.tvScore = null;
        target.tvTransferCarType = null;
        target.tvDeparture = null;
        target.tvArrival = null;
        target.btnCancelOrder = null;
        target.btnToPay = null;
        target.btnUnsubscribe = null;
        target.btnElectronicInvoice = null;
        target.timeLayout = null;
        target.warmPromptView = null;
        target.llFullOrder = null;

        target.tvSimpleTransferType = null;
        target.tvSimpleTransferCarType = null;
        target.tvSimpleDeparture = null;
        target.tvSimpleArrival = null;
        target.clSimpleCarName = null;
        target.clSimpleOrderRegisterNumber = null;
        target.orderSimpleTitleLayout = null;
        target.llSimpleOrder = null;

        // Listeners are removed through the binder's own references rather than the activity's
        // fields, which were already nulled above. Removing a listener also drops its capture of
        // the activity.
        view2131362096.setOnClickListener(null);
        view2131362096 = null;
        view2131362255.setOnClickListener(null);
        view2131362255 = null;
        view2131362260.setOnClickListener(null);
        view2131362260 = null;
        view2131362132.setOnClickListener(null);
        view2131362132 = null;
    }
}
