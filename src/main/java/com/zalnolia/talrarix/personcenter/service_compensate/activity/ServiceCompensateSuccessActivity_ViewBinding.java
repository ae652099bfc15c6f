/*
 * Connects the success screen's six views to the fields of ServiceCompensateSuccessActivity and
 * sends clicks on tv_right and btn_see_order to its onClick, whose switch expects exactly these
 * two ids. Each lookup throws if source lacks the id or holds a view of another type. unbind
 * clears the fields and both listeners, and throws if called a second time.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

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

public class ServiceCompensateSuccessActivity_ViewBinding implements Unbinder {
    private ServiceCompensateSuccessActivity target;

    /**
     * view2131362235 holds btn_see_order and view2131367230 holds tv_right. Both are kept only so
     * unbind can remove their listeners.
     */
    private View view2131362235;
    private View view2131367230;

    @UiThread
    public ServiceCompensateSuccessActivity_ViewBinding(final ServiceCompensateSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The view is looked up and cast in two steps because the same reference is needed for
        // both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131367230 = view;
        // A debounced listener, so a rapid double tap on the right text triggers onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_see_order, "field 'btn_see_order' and method 'onClick'");
        target.btn_see_order = Utils.castView(view, R.id.btn_see_order, "field 'btn_see_order'", Button.class);
        view2131362235 = view;
        // Same wrapping for the see-order button, whose onClick branch reads the models from the
        // intent.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        ServiceCompensateSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails at the guard above.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tv_message = null;
        target.btn_see_order = null;

        // Each listener is removed before its reference is dropped, since afterwards the view is
        // no longer reachable from here.
        view2131367230.setOnClickListener(null);
        view2131367230 = null;
        view2131362235.setOnClickListener(null);
        view2131362235 = null;
    }
}
