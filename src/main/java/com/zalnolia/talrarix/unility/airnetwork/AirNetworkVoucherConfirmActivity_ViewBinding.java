/*
 * Binds the confirm activity's views to its fields and wires the book/submit text's click handler,
 * then reverses both in unbind. The constructor looks up each view by id inside the given source
 * view and assigns it straight into the target's package-visible fields. Only
 * tvSeatChoseBookSubmit also gets a listener, which forwards clicks to target.onClick. The
 * constructor must run before the activity reads those fields, and unbind may run at most once,
 * since a second call throws.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class AirNetworkVoucherConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value here as proof that it
     * already ran.
     */
    private AirNetworkVoucherConfirmActivity target;

    /**
     * Kept apart from target.tvSeatChoseBookSubmit so unbind can still remove the listener after
     * that field has been set to null.
     */
    private View submitView;

    @UiThread
    public AirNetworkVoucherConfirmActivity_ViewBinding(AirNetworkVoucherConfirmActivity target,
                                                        View source) {
        this.target = target;

        // viewBg and viewLine are bound as plain View, so no cast check applies to them.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvMileageLess = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tvMileageLess'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AirTextView.class);
        target.tvSeatChoseFree = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tvSeatChoseFree'", TextView.class);
        View view;
        // The submit view is first looked up untyped so that one reference can serve the field
        // cast, the stored copy and the listener. The description mentions the method as well, so
        // a missing-view error names both.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tvSeatChoseBookSubmit' and method 'onClick'");
        target.tvSeatChoseBookSubmit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tvSeatChoseBookSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket target.onClick so the instrumentation records
                // the click. If onClick throws, the exit call is not reached, since there is no
                // finally.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        target.clProduct = Utils.findRequiredViewAsType(source, R.id.cl_product, "field 'clProduct'", TitleContentLayout.class);
        target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
        target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvPaymentMethodName'", MarqueeTextView.class);
        target.rbOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rb_online_payment, "field 'rbOnlinePayment'", RadioButton.class);
        target.rbMileagePay = Utils.findRequiredViewAsType(source, R.id.rb_mileage_pay, "field 'rbMileagePay'", RadioButton.class);
        target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_payment_method, "field 'rgPaymentMethod'", RadioGroup.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.clPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'clPaymentMethod'", ConstraintLayout.class);
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt_view, "field 'warmPromptView'", WarmPromptView.class);
        target.cbAgreeInstruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cbAgreeInstruction'", CheckBoxInstruction.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirNetworkVoucherConfirmActivity target = this.target;
        // Reads and clears target before touching any field, so a second unbind throws
        // IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, and any code that
        // reads these fields after unbind sees null.
        target.viewBg = null;
        target.tvTag = null;
        target.tvMileageLess = null;
        target.tvPrice = null;
        target.tvSeatChoseFree = null;
        target.tvSeatChoseBookSubmit = null;
        target.tvOrderDetails = null;
        target.layoutBottom = null;
        target.flBottom = null;
        target.clProduct = null;
        target.clTime = null;
        target.orderTitleLayout = null;
        target.contactLayout = null;
        target.tvPaymentMethodName = null;
        target.rbOnlinePayment = null;
        target.rbMileagePay = null;
        target.rgPaymentMethod = null;
        target.viewLine = null;
        target.clPaymentMethod = null;
        target.warmPromptView = null;
        target.cbAgreeInstruction = null;
        target.llContent = null;

        // Removes the listener so the view no longer holds the anonymous listener, which captures
        // the activity; this goes through submitView because the target field is already null by
        // this point.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
