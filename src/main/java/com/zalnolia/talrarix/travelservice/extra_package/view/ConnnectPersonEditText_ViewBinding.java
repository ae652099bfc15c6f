/*
 * Binds the views of a ConnnectPersonEditText to its package-visible fields and sends taps on the
 * add-contact label to its onClick. unbind reverses both steps. The constructor has to run before
 * the target reads any bound field, and unbind can succeed only once.
 */
package com.zalnolia.talrarix.travelservice.extra_package.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class ConnnectPersonEditText_ViewBinding implements Unbinder {
    private ConnnectPersonEditText target;

    /**
     * Keeps the add-contact view so that unbind can remove its click listener after the target
     * field has been cleared.
     */
    private View view2131365241;

    @UiThread
    public ConnnectPersonEditText_ViewBinding(final ConnnectPersonEditText target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. A layout without any one of these views therefore fails at bind time.
        target.et_air_connect_person = Utils.findRequiredViewAsType(source, R.id.et_air_connect_person, "field 'et_air_connect_person'", EditTextField.class);
        target.line_person_bottom = Utils.findRequiredViewAsType(source, R.id.line_person_bottom, "field 'line_person_bottom'", EditLineView.class);
        // The view is looked up once, both for the field and for the click listener, and then
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_connect, "field 'tv_add_connect' and method 'onClick'");
        target.tv_add_connect = Utils.castView(view, R.id.tv_add_connect, "field 'tv_add_connect'", TextView.class);
        view2131365241 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so fast double
        // taps do not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_person_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_person_error_tip, "field 'tv_person_error_tip'", TextView.class);
        target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", AirPhoneEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnnectPersonEditText target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_air_connect_person = null;
        target.line_person_bottom = null;
        target.tv_add_connect = null;
        target.tv_person_error_tip = null;
        target.tv_name_title = null;
        target.et_phone = null;

        // The listener is removed so the view no longer holds this binding or the target after
        // unbind.
        view2131365241.setOnClickListener(null);
        view2131365241 = null;
    }
}
