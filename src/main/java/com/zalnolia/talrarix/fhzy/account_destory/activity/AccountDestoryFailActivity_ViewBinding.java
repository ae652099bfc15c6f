/*
 * Binds AccountDestoryFailActivity's views and sends clicks on the toolbar's right icon and the
 * confirm button to its onClick inside instrumentation calls. unbind reverses the constructor
 * once: it nulls the fields and detaches both listeners.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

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

public class AccountDestoryFailActivity_ViewBinding implements Unbinder {
    private AccountDestoryFailActivity target;

    /**
     * The iv_toolbar_right view, held so unbind can detach its listener.
     */
    private View view2131363600;

    /**
     * The btn_confirm view; the activity has no field for it, so this is the only reference kept.
     */
    private View view2131362110;

    @UiThread
    public AccountDestoryFailActivity_ViewBinding(final AccountDestoryFailActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the id, naming the field in the message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        view2131363600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_errmsg_content = Utils.findRequiredViewAsType(source, R.id.tv_errmsg_content, "field 'tv_errmsg_content'", TextView.class);
        // Looked up only for its click method, so no cast or field assignment follows.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131362110 = view;
        // Clicks pass through ButterKnife's debouncing listener, which ignores rapid repeats.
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
        AccountDestoryFailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.iv_toolbar_right = null;
        target.tv_toolbar_title = null;
        target.tv_errmsg_content = null;

        // Detaching the listeners, which capture the activity, lets it be collected.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131362110.setOnClickListener(null);
        view2131362110 = null;
    }
}
