/*
 * Connects DrateVelInfoActivity's @BindView fields and its onClick method to the views of an
 * inflated layout. The constructor looks up each view by ID and assigns it straight into the
 * activity's package-private fields. It also attaches a click listener to the next button that
 * forwards to target.onClick. unbind reverses all of this and may run once per instance.
 */
package com.zalnolia.talrarix.fhzy.upgrade_ticket.activity;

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
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;

public class DrateVelInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private DrateVelInfoActivity target;

    /**
     * Kept apart from target.btn_next so that unbind can still detach the listener after the
     * activity's fields are nulled.
     */
    private View btnNextView;

    @UiThread
    public DrateVelInfoActivity_ViewBinding(final DrateVelInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type makes ButterKnife throw, naming the field from the
        // description string, so the layout must contain every ID below.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_english_surname = Utils.findRequiredViewAsType(source, R.id.et_english_surname, "field 'et_english_surname'", AirEnglishEditText.class);
        target.et_english_givename = Utils.findRequiredViewAsType(source, R.id.et_english_givename, "field 'et_english_givename'", AirEnglishEditText.class);
        target.et_credit_type = Utils.findRequiredViewAsType(source, R.id.et_credit_type, "field 'et_credit_type'", AirCreditTypeEditText.class);
        target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirCreditEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Each accepted click is reported to
        // instrumentation around the call into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrateVelInfoActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_english_surname = null;
        target.et_english_givename = null;
        target.et_credit_type = null;
        target.et_credit_no = null;
        target.btn_next = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity through the view.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
