/*
 * Binding for WalletSettingActivity: the constructor looks up the toolbar views and tv_close_pay
 * in the source view, assigns them to the activity's fields, and gives tv_close_pay and the view
 * with id 2131367777 debouncing click listeners that forward to the activity's onClick. It keeps
 * the target and both clickable views so unbind can clear the fields and detach the listeners, and
 * unbind may run only once.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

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
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;

public class WalletSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as the already-cleared marker.
     */
    private WalletSettingActivity target;

    /**
     * view2131365777 holds the tv_close_pay view; only unbind reads these two fields.
     */
    private View view2131365777;
    private View view2131367777;

    @UiThread
    public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
        this.target = target;

        View view;
        // A view that is absent or of another type fails the lookup with the quoted description,
        // so the layout must contain each of these ids.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_close_pay, "field 'tv_close_pay' and method 'onClick'");
        target.tv_close_pay = Utils.castView(view, R.id.tv_close_pay, "field 'tv_close_pay'", SimpleTextView.class);
        view2131365777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener wraps the forwarded onClick in the agent's enter and exit hooks,
                // and the activity's onClick adds its own pair inside.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view is looked up only to attach the listener and is not stored on the activity.
        view = Utils.findRequiredView(source, 2131367777, "method 'onClick'");
        view2131367777 = view;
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
        WalletSettingActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_close_pay = null;

        // Detaching the listeners drops the anonymous classes that captured the activity, whose
        // fields were nulled above.
        view2131365777.setOnClickListener(null);
        view2131365777 = null;
        view2131367777.setOnClickListener(null);
        view2131367777 = null;
    }
}
