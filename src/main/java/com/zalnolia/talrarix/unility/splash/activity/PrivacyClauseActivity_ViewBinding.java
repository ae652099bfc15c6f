/*
 * Links the activity's fields and click handler to its views: the constructor fills the two
 * required views and puts debouncing listeners on cancel and send, and both forward to
 * target.onClick inside NBS enter and exit calls. unbind clears the fields and the listeners, and
 * it throws if it is called a second time.
 */
package com.zalnolia.talrarix.unility.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PrivacyClauseActivity_ViewBinding implements Unbinder {
    private PrivacyClauseActivity target;

    private View viewCancel;
    private View viewSend;

    @UiThread
    public PrivacyClauseActivity_ViewBinding(final PrivacyClauseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or has the wrong
        // type, and the quoted field name appears in that error.
        target.tv_msg_info = Utils.findRequiredViewAsType(source, R.id.tv_msg_info, "field 'tv_msg_info'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        // The clickable views are kept so unbind can detach their listeners later.
        viewCancel = view;
        // DebouncingOnClickListener drops rapid repeat taps; since the activity's onClick adds its
        // own enter and exit calls, each click is bracketed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        viewSend = view;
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
        PrivacyClauseActivity target = this.target;
        // The target is nulled first, so a second unbind hits this check and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_msg_info = null;
        target.iv_toolbar_back = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
