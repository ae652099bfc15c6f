/*
 * Connects ChildAreaActivity to its inflated views. The constructor looks up the three toolbar
 * views into the activity's fields and routes clicks on the register and give text views to
 * target.onClick. Each click runs between NBS enter and exit calls so the monitoring agent records
 * it. The binding keeps a reference to the activity until unbind, which undoes all of it and may
 * run only once.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.view.View;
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

public class ChildAreaActivity_ViewBinding implements Unbinder {

    private ChildAreaActivity target;

    /**
     * Held only so unbind can detach these listeners; the views themselves are not handed to the
     * activity.
     */
    private View viewChildRegister;
    private View viewTalveVio;

    @UiThread
    public ChildAreaActivity_ViewBinding(final ChildAreaActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // findRequiredView throws if the id is absent from source, and the quoted text names what
        // needed the view.
        viewChildRegister = Utils.findRequiredView(source, R.id.tv_child_register, "method 'onClick'");
        viewChildRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewTalveVio = Utils.findRequiredView(source, R.id.tv_child_give, "method 'onClick'");
        viewTalveVio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildAreaActivity target = this.target;
        // Clearing target first makes any second unbind call fail here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;

        viewChildRegister.setOnClickListener(null);
        viewChildRegister = null;
        viewTalveVio.setOnClickListener(null);
        viewTalveVio = null;
    }
}
