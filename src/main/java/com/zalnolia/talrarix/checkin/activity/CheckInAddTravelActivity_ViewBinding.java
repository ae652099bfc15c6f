/*
 * Puts the add-travel activity's views into its fields by id and routes clicks on three of them
 * (the hint text, the submit button and the toolbar action) to onClickView. unbind reverses all of
 * this. The constructor needs every listed id in the tree with the declared class, or the lookup
 * fails naming the field. The three clickable views are also kept in this object's own fields,
 * because unbind must remove their listeners after the activity's fields have been nulled.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

public class CheckInAddTravelActivity_ViewBinding implements Unbinder {

    private CheckInAddTravelActivity target;

    /**
     * These three views are kept only so that unbind can detach their click listeners.
     */
    private View hint2View;
    private View submitView;
    private View rightView;

    @UiThread
    public CheckInAddTravelActivity_ViewBinding(CheckInAddTravelActivity target, View source) {
        this.target = target;

        target.iv_no_result = Utils.findRequiredView(source, R.id.iv_no_result, "field 'iv_no_result'");
        target.tv_no_result = Utils.findRequiredView(source, R.id.tv_no_result, "field 'tv_no_result'");
        target.ll_you_may_need = Utils.findRequiredView(source, R.id.ll_you_may_need, "field 'll_you_may_need'");

        View view;
        // Each clickable view is found as a plain View first, then given its listener and cast to
        // the field's type. This way both steps use the same object.
        view = Utils.findRequiredView(source, R.id.tv_checkin_add_travel_hint2, "field 'tv_checkin_add_travel_hint2' and method 'onClickView'");
        target.tv_checkin_add_travel_hint2 = Utils.castView(view, R.id.tv_checkin_add_travel_hint2, "field 'tv_checkin_add_travel_hint2'", AirHtmlFomatTextView.class);
        hint2View = view;
        // A debouncing listener wraps onClickView between the instrumentation enter and exit
        // calls. All three clickable views use this same shape, and onClickView tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClickView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.et_checkin_add_travel_name = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_name, "field 'et_checkin_add_travel_name'", AirEditText.class);
        target.et_checkin_add_travel_cert = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_cert, "field 'et_checkin_add_travel_cert'", AirEditText.class);

        target.et_checkin_add_travel_phone = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_phone, "field 'et_checkin_add_travel_phone'", AirEditText.class);
        target.et_checkin_add_travel_verify = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_verify, "field 'et_checkin_add_travel_verify'", AirEditText.class);

        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onClickView'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClickView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tv_right' and method 'onClickView'");
        target.tv_right = Utils.castView(view, R.id.tvRight, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClickView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", CoordinatorLayout.class);

        target.et_checkin_add_travel_flightNo = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_flightNo, "field 'et_checkin_add_travel_flightNo'", AirEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInAddTravelActivity target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_no_result = null;
        target.tv_no_result = null;
        target.ll_you_may_need = null;
        target.tv_checkin_add_travel_hint2 = null;
        target.et_checkin_add_travel_name = null;
        target.et_checkin_add_travel_cert = null;
        target.et_checkin_add_travel_phone = null;
        target.et_checkin_add_travel_verify = null;
        target.bt_dialog_conn_travel_submit = null;
        target.mToolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.tv_toolbar_title = null;
        target.ll_parent = null;
        target.et_checkin_add_travel_flightNo = null;
        // The anonymous listeners capture the target parameter. Removing them stops these views
        // from keeping the activity reachable after unbinding.
        hint2View.setOnClickListener(null);
        hint2View = null;
        submitView.setOnClickListener(null);
        submitView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
