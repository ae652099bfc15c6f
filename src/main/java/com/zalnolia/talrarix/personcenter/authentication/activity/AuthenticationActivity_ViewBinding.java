/*
 * Connects the application item in AuthenticationActivity's layout to its no-argument onClick
 * through a debouncing listener, and removes that link in unbind.
 */
package com.zalnolia.talrarix.personcenter.authentication.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;

    private View viewApplication;

    @UiThread
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Only the click is bound, with no field. The lookup fails if lv_application is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.lv_application, "method 'onClick'");
        viewApplication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActivity target = this.target;
        // Throws on a second unbind. Otherwise only the listener is removed, since there are no
        // fields to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewApplication.setOnClickListener(null);
        viewApplication = null;
    }
}
