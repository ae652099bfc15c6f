/*
 * Binds a WelneDorAuthDialog to the views under the given source view. The constructor stores the
 * passenger name and identity number input layouts and the submit button in the dialog's fields,
 * and routes submit clicks to its onViewClick. unbind clears those fields and the listener. Each
 * lookup throws if its id is missing or the view has another type, and the quoted field name
 * appears in the message.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class WelneDorAuthDialog_ViewBinding implements Unbinder {
    private WelneDorAuthDialog target;

    private View submitView;

    @UiThread
    public WelneDorAuthDialog_ViewBinding(final WelneDorAuthDialog target, View source) {
        this.target = target;

        View view;
        target.passengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'passengerName'", TitleInputLayout.class);
        target.identityNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_no, "field 'identityNo'", TitleInputLayout.class);
        // One lookup serves two purposes: the same view is stored as btSubmit and used as the
        // click source.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        submitView = view;
        // A debounced listener with the instrumentation enter and exit calls around the dialog's
        // handler.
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
        WelneDorAuthDialog target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passengerName = null;
        target.identityNo = null;
        target.btSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
