/*
 * Connects the modify screen's layout to the fields that BaggageHomeDetailModifyActivity declares,
 * and routes clicks on the close and transact views to its onViewClick. The constructor finds each
 * required id under source and casts it, so a missing id or a wrong type throws. The two clickable
 * views are kept here so that unbind can detach their listeners. unbind clears everything once,
 * and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class BaggageHomeDetailModifyActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private BaggageHomeDetailModifyActivity target;

    /**
     * These two fields are kept only so that unbind can remove the click listeners.
     */
    private View closeView;
    private View transactView;

    @UiThread
    public BaggageHomeDetailModifyActivity_ViewBinding(final BaggageHomeDetailModifyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        closeView = view;
        // Each click is debounced and bracketed by the monitoring agent's enter and exit calls
        // before it reaches onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_baggage_transport_info_to_address = Utils.findRequiredViewAsType(source, R.id.cl_baggage_transport_info_to_address, "field 'cl_baggage_transport_info_to_address'", AddressLayout.class);
        target.il_baggage_transport_info_to_address_detail = Utils.findRequiredViewAsType(source, R.id.il_baggage_transport_info_to_address_detail, "field 'il_baggage_transport_info_to_address_detail'", ContactLayout.class);
        target.tl_user_current_phone = Utils.findRequiredViewAsType(source, R.id.tl_user_current_phone, "field 'tl_user_current_phone'", TitleContentLayout.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btn_transact' and method 'onViewClick'");
        target.btn_transact = Utils.castView(view, R.id.btn_transact, "field 'btn_transact'", AirButton.class);
        transactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * target is cleared first, so a second call fails with IllegalStateException instead of
     * clearing the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaggageHomeDetailModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_title = null;
        target.cl_baggage_transport_info_to_address = null;
        target.il_baggage_transport_info_to_address_detail = null;
        target.tl_user_current_phone = null;
        target.et_user_phone = null;
        target.et_ems_valid = null;
        target.btn_transact = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references to it.
        closeView.setOnClickListener(null);
        closeView = null;
        transactView.setOnClickListener(null);
        transactView = null;
    }
}
