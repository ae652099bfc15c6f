/*
 * Connects UmInfoModifyActivity's annotated fields to the views in its inflated layout and routes
 * clicks on the submit button to onViewClick. The constructor looks up every bound view by id and
 * assigns it to the activity's field, and the submit click goes through a debouncing listener that
 * brackets the call with click tracing. unbind reverses this by clearing every field and removing
 * the click listener, and it may run only once per binding.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.textview.OneAddressTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCreditTypeTextView;
import com.zalnolia.talrarix.common.widget.textview.OneShipTextView;

public class UmInfoModifyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a second unbind call is detected.
     */
    private UmInfoModifyActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's field has been cleared.
     */
    private View submitButtonView;

    @UiThread
    public UmInfoModifyActivity_ViewBinding(final UmInfoModifyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has the wrong type;
        // the quoted text names the field in that error.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The description names both the field and the click method, because this one view serves
        // both bindings.
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitButtonView = view;
        // The debouncing base class drops quick repeated clicks, so one tap produces one
        // onViewClick and at most one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit markers bracket the activity's handler so the click is traced
                // around its work.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_start_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_start_um_ship, "field 'tv_start_um_ship'", OneShipTextView.class);
        target.tv_end_um_ship = Utils.findRequiredViewAsType(source, R.id.tv_end_um_ship, "field 'tv_end_um_ship'", OneShipTextView.class);
        target.tv_start_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_start_chinese_name, "field 'tv_start_chinese_name'", OneCnEnEditText.class);
        target.tv_end_chinese_name = Utils.findRequiredViewAsType(source, R.id.tv_end_chinese_name, "field 'tv_end_chinese_name'", OneCnEnEditText.class);
        target.tv_start_english_name = Utils.findRequiredViewAsType(source, R.id.tv_start_english_name, "field 'tv_start_english_name'", OneEnglishEditText.class);
        target.tv_end_english_name = Utils.findRequiredViewAsType(source, R.id.tv_end_english_name, "field 'tv_end_english_name'", OneEnglishEditText.class);
        target.tv_start_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_type, "field 'tv_start_credit_type'", OneCreditTypeTextView.class);
        target.tv_end_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_type, "field 'tv_end_credit_type'", OneCreditTypeTextView.class);
        target.tv_start_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_start_credit_no, "field 'tv_start_credit_no'", OneCreditEditText.class);
        target.tv_end_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_end_credit_no, "field 'tv_end_credit_no'", OneCreditEditText.class);
        target.tv_start_phone = Utils.findRequiredViewAsType(source, R.id.tv_start_phone, "field 'tv_start_phone'", OnePhoneEditText.class);
        target.tv_end_phone = Utils.findRequiredViewAsType(source, R.id.tv_end_phone, "field 'tv_end_phone'", OnePhoneEditText.class);
        target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", OneAddressTextView.class);
        target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", OneAddressTextView.class);
        target.il_start_address = Utils.findRequiredViewAsType(source, R.id.il_start_address, "field 'il_start_address'", TitleInputLayout.class);
        target.il_end_address = Utils.findRequiredViewAsType(source, R.id.il_end_address, "field 'il_end_address'", TitleInputLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UmInfoModifyActivity target = this.target;
        // A second unbind fails fast instead of silently clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding holds no reference to the activity once
        // unbinding starts.
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.bt_dialog_conn_travel_submit = null;
        target.tv_start_um_ship = null;
        target.tv_end_um_ship = null;
        target.tv_start_chinese_name = null;
        target.tv_end_chinese_name = null;
        target.tv_start_english_name = null;
        target.tv_end_english_name = null;
        target.tv_start_credit_type = null;
        target.tv_end_credit_type = null;
        target.tv_start_credit_no = null;
        target.tv_end_credit_no = null;
        target.tv_start_phone = null;
        target.tv_end_phone = null;
        target.tv_start_address = null;
        target.tv_end_address = null;
        target.il_start_address = null;
        target.il_end_address = null;

        // Removing the listener breaks the link from the view to the activity through the
        // anonymous listener, which captured the target.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
