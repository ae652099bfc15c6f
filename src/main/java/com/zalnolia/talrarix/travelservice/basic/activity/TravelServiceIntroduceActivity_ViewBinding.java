/*
 * Connects TravelServiceIntroduceActivity's fields to views found in a source view: a checkbox, a
 * layout, two buttons, a web view, a text view and an AppBarLayout. Both buttons get a
 * DebouncingOnClickListener that calls the activity's onClick with the tapped view, inside NBS
 * click tracing calls. The button views are also kept in the binder's own fields, so unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.web.view.MyWebView;
import com.valbedor.mobilepayment.R;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TravelServiceIntroduceActivity_ViewBinding implements Unbinder {
    private TravelServiceIntroduceActivity target;

    /**
     * Kept separately because unbind nulls the activity's button fields before it removes the
     * listeners.
     */
    private View btnTransactView;
    private View btnTransactCancelView;

    @UiThread
    public TravelServiceIntroduceActivity_ViewBinding(TravelServiceIntroduceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, so the layout must
        // contain every one of these ids.
        target.cbRules = Utils.findRequiredViewAsType(source, 2131362318, "field 'cbRules'", CheckBox.class);
        target.llRules = Utils.findRequiredViewAsType(source, 2131363981, "field 'llRules'", LinearLayout.class);
        View view;
        // The button is fetched once as a plain View and then cast, so the same object gets the
        // field, the listener and the binder reference.
        view = Utils.findRequiredView(source, 2131362257, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, 2131362257, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        // The debouncing listener drops taps that arrive before its posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // Both buttons call the same onClick, so the activity must tell them apart by the
                // view it receives.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131362258, "field 'btn_transact_cancel' and method 'onClick'");
        target.btn_transact_cancel = Utils.castView(view, 2131362258, "field 'btn_transact_cancel'", AirButton.class);
        btnTransactCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
        target.tv_face_pass_hint = Utils.findRequiredViewAsType(source, 2131366125, "field 'tv_face_pass_hint'", TextView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, 2131362041, "field 'bottom_layout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceIntroduceActivity target = this.target;
        // Clearing target first means a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbRules = null;
        target.llRules = null;
        target.btnTransact = null;
        target.btn_transact_cancel = null;
        target.webView = null;
        target.tv_face_pass_hint = null;
        target.bottom_layout = null;

        // Listeners are removed through the binder's own references, because the activity's fields
        // are already null at this point.
        btnTransactView.setOnClickListener(null);
        btnTransactView = null;
        btnTransactCancelView.setOnClickListener(null);
        btnTransactCancelView = null;
    }
}
