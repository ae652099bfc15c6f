/*
 * Binds the two input rows and the authorize button into WelneDorAuthActivity and sends debounced
 * button clicks to the activity's onClick, wrapped in NBS click instrumentation. unbind nulls
 * those fields, detaches the listener and throws if it is called a second time.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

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

public class WelneDorAuthActivity_ViewBinding implements Unbinder {
    private WelneDorAuthActivity target;
    private View btnAuthView;

    @UiThread
    public WelneDorAuthActivity_ViewBinding(WelneDorAuthActivity target, View source) {
        this.target = target;

        target.ilUsername = Utils.findRequiredViewAsType(source, R.id.il_username, "field 'ilUsername'", TitleInputLayout.class);
        target.ilName = Utils.findRequiredViewAsType(source, R.id.il_name, "field 'ilName'", TitleInputLayout.class);
        // The button is found untyped so the same View can be cast into btnAuth and also kept in
        // btnAuthView for unbind. A missing ID or a view that is not a Button throws here.
        View view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onClick'");
        target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
        btnAuthView = view;
        btnAuthView.setOnClickListener(new DebouncingOnClickListener() {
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
        WelneDorAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ilUsername = null;
        target.ilName = null;
        target.btnAuth = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // captured.
        btnAuthView.setOnClickListener(null);
        btnAuthView = null;
    }
}
