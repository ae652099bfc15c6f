/*
 * Connects ChildRegisterActivity to its views. The constructor assigns the nine annotated fields
 * and attaches debounced click listeners to the toolbar's right icon and the next button; both
 * forward to target.onClick inside NBS enter and exit calls. unbind undoes this once, after which
 * those fields are null.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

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
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class ChildRegisterActivity_ViewBinding implements Unbinder {

    private ChildRegisterActivity target;

    /**
     * Kept only so unbind can remove the two click listeners.
     */
    private View viewIvToolbarRight;
    private View viewBtnRegisterNext;

    @UiThread
    public ChildRegisterActivity_ViewBinding(final ChildRegisterActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // These two views are both a field and a click source. Each is looked up once as a plain
        // View, cast to its field type, then given a listener, and castView throws if the view is
        // not of that type.
        View iv_toolbar_right_view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(iv_toolbar_right_view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = iv_toolbar_right_view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so rapid repeat taps reach onClick once.
        iv_toolbar_right_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
        target.et_relation_no = Utils.findRequiredViewAsType(source, R.id.et_relation_no, "field 'et_relation_no'", AirSimpleEditText.class);
        View btn_register_next_view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btn_register_next' and method 'onClick'");
        target.btn_register_next = Utils.castView(btn_register_next_view, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
        viewBtnRegisterNext = btn_register_next_view;
        btn_register_next_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // cb_agree_child_privacy is bound last, so any id absent from source above throws before
        // this line is reached.
        target.cb_agree_child_privacy = Utils.findRequiredViewAsType(source, R.id.cb_agree_child_privacy, "field 'cb_agree_child_privacy'", CheckBoxInstruction.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildRegisterActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's hold on its views; any later use of them by
        // the activity fails with a NullPointerException.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.iv_toolbar_right = null;
        target.tv_toolbar_title = null;
        target.et_user_phone = null;
        target.et_ems_valid = null;
        target.et_relation_no = null;
        target.btn_register_next = null;
        target.cb_agree_child_privacy = null;

        // Listeners are removed as well, since each one holds target and would otherwise keep the
        // activity reachable from its view.
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewBtnRegisterNext.setOnClickListener(null);
        viewBtnRegisterNext = null;
    }
}
