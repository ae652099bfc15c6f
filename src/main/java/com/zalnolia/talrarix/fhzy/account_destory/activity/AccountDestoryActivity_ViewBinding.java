/*
 * Binds AccountDestoryActivity's fields to views in a given layout and routes clicks on the
 * toolbar's right icon and the apply button to the activity's onClick, each wrapped in
 * instrumentation enter and exit calls. The constructor fills the fields. unbind later clears them
 * and removes both click listeners, and it may run only once per binding.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;

public class AccountDestoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AccountDestoryActivity target;

    /**
     * The iv_toolbar_right view, kept so unbind can remove its click listener.
     */
    private View view2131363600;

    /**
     * The btn_destory_apply view, kept for the same reason.
     */
    private View view2131362121;

    @UiThread
    public AccountDestoryActivity_ViewBinding(final AccountDestoryActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: if the layout lacks the id, ButterKnife throws with the quoted
        // field description, so the layout must contain each bound view.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This view backs both a field and a click method, so it is found once, then cast to the
        // field type.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        view2131363600 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", AirPhoneEditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AirEmailEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_destory_apply, "field 'btn_destory_apply' and method 'onClick'");
        target.btn_destory_apply = Utils.castView(view, R.id.btn_destory_apply, "field 'btn_destory_apply'", Button.class);
        view2131362121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDestoryActivity target = this.target;
        // A second unbind fails fast instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.iv_toolbar_right = null;
        target.tv_toolbar_title = null;
        target.et_phone = null;
        target.et_email = null;
        target.btn_destory_apply = null;

        // The anonymous listeners capture target, so removing them lets the activity be collected
        // after unbinding.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131362121.setOnClickListener(null);
        view2131362121 = null;
    }
}
