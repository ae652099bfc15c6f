/*
 * Connects MileageSupplyImageActivity's annotated view fields and its submit click handler to
 * views in the given root. Each field is found as a required view, so a missing or wrongly typed
 * view fails at bind time. Only the submit button gets a listener; unbind clears the fields,
 * detaches that listener and may run only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirBirthdayEditText;

public class MileageSupplyImageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private MileageSupplyImageActivity target;

    /**
     * The submit button, kept only so that unbind can remove its listener.
     */
    private View view2131362243;

    @UiThread
    public MileageSupplyImageActivity_ViewBinding(final MileageSupplyImageActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_mileage_tip = Utils.findRequiredViewAsType(source, R.id.tv_mileage_tip, "field 'tv_mileage_tip'", TextView.class);
        target.et_travel_date = Utils.findRequiredViewAsType(source, R.id.et_travel_date, "field 'et_travel_date'", AirBirthdayEditText.class);
        // Found once as a View and then cast for the btn_submit field, so the same reference also
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view2131362243 = view;
        // Debounced clicks are forwarded to target.onClick inside the click instrumentation hooks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageSupplyImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_mileage_tip = null;
        target.et_travel_date = null;
        target.btn_submit = null;
        target.recycle_view = null;

        // The listener is removed after the fields are cleared, through this binding's own
        // reference rather than the nulled activity field.
        view2131362243.setOnClickListener(null);
        view2131362243 = null;
    }
}
