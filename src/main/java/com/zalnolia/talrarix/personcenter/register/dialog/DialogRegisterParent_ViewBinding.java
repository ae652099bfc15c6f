/*
 * Connects DialogRegisterParent to its inflated layout. The constructor looks up the two input
 * fields and the confirm label by id and casts each to its declared type. It also attaches a click
 * handler to the confirm view and to three close views, and all four handlers forward to
 * target.onClick inside NBS click enter/exit calls. unbind reverses this by nulling the target's
 * view fields and detaching every listener. unbind may be called only once, because a second call
 * finds target null and throws.
 */
package com.zalnolia.talrarix.personcenter.register.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;

public class DialogRegisterParent_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private DialogRegisterParent target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View confirmView;
    private View closeIconView;
    private View closeView;
    private View closeView2;

    @UiThread
    public DialogRegisterParent_ViewBinding(final DialogRegisterParent target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is absent from
        // source or the view has another type, so a layout mismatch fails at bind time.
        target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", AirNumberEditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AirPasswordEditText.class);
        // One lookup serves both the typed field and the click handler, which is why the
        // description mentions both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        // The debouncing listener drops a click that arrives while a previous bound click is still
        // pending, so a fast double tap does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The close views are not stored on the target; only this binding holds them, for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_close2, "method 'onClick'");
        closeView2 = view;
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
        DialogRegisterParent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call fails at the check above instead of
        // touching the views again.
        this.target = null;

        target.et_login_name = null;
        target.et_password = null;
        target.tv_confirm = null;

        // Detaching the listeners drops the handlers' references to the target, so the dialog is
        // not kept alive by its views.
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        closeView2.setOnClickListener(null);
        closeView2 = null;
    }
}
