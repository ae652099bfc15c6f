/*
 * Binds the views of the RefundSuccessActivity layout into the activity's fields, sends clicks on
 * two views to its onViewClick, and undoes all of this in unbind. The constructor looks up each
 * required view in the source hierarchy and casts it to the field's type; tv_right and btn_next
 * get debounced listeners that wrap the handler in NBS click instrumentation. The two views with
 * listeners are kept in view and view1 so that unbind can detach them. unbind works only once,
 * because a second call finds target null and throws.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class RefundSuccessActivity_ViewBinding implements Unbinder {
    private RefundSuccessActivity target;

    @UiThread
    public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tv_refund_type_title = Utils.findRequiredViewAsType(source, R.id.tv_refund_type_title, "field 'tv_refund_type_title'", TextView.class);
        target.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'", AirHtmlTextView.class);
        target.tv_refund_direct = Utils.findRequiredViewAsType(source, R.id.tv_refund_direct, "field 'tv_refund_direct'", AirHtmlTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // tv_right is fetched once as a plain View so that the same instance can be cast into the
        // field and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        // Kept so unbind can remove this listener, since the activity's tv_right field is nulled
        // separately.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the handler so the monitoring agent records the
                // click around onViewClick.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.prompt_view = Utils.findRequiredViewAsType(source, R.id.prompt_view, "field 'prompt_view'", PromptView.class);
        target.tv_refund_success_service = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_service, "field 'tv_refund_success_service'", TextView.class);
        // btn_next has no field in the activity and is looked up only for its click, so the local
        // view variable is reused for it.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above instead of nulling
        // fields twice.
        this.target = null;

        target.tv_refund_type_title = null;
        target.tv_refund_fee = null;
        target.tv_refund_direct = null;
        target.tv_order_no = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.prompt_view = null;
        target.tv_refund_success_service = null;

        // Detaching the listeners means the views no longer hold the anonymous listeners, which
        // capture target.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
    }

    private View view;
    private View view1;
}
