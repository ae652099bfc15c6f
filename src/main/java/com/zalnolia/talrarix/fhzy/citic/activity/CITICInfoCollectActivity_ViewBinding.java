/*
 * Binds the activity's view fields from the layout and routes clicks on the city selector and the
 * submit button to the activity's onClick. The constructor looks up each view by id and assigns it
 * into the target's package-private fields. unbind reverses this by clearing those fields and the
 * two click listeners. A binding can be released only once, and a second call throws.
 */
package com.zalnolia.talrarix.fhzy.citic.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class CITICInfoCollectActivity_ViewBinding implements Unbinder {
    private CITICInfoCollectActivity target;
    /**
     * The two clickable views are kept so unbind can detach the listeners attached here.
     */
    private View selectCityView;
    private View submitView;

    @UiThread
    public CITICInfoCollectActivity_ViewBinding(final CITICInfoCollectActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls fail if the id is absent or the view has another type. The
        // description string names the field in that error.
        target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", TitleContentLayout.class);
        target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", PhoneShowLayout.class);
        view = Utils.findRequiredView(source, R.id.sl_select_city, "field 'slSelectCity' and method 'onClick'");
        target.slSelectCity = Utils.castView(view, R.id.sl_select_city, "field 'slSelectCity'", TitleContentLayout.class);
        selectCityView = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // pending, so a quick double tap on submit dispatches once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tracing wraps the call here and again inside onClick, so each tap records a
                // nested enter/exit pair.
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });
        target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AirButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CITICInfoCollectActivity target = this.target;
        // this.target is nulled right after this check, so any later call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clName = null;
        target.clPhone = null;
        target.slSelectCity = null;
        target.cbRules = null;
        target.btnSubmit = null;

        selectCityView.setOnClickListener(null);
        selectCityView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
