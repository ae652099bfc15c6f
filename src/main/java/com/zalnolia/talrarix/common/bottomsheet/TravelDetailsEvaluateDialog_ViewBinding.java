/*
 * Binds TravelDetailsEvaluateDialog's tag flow layout and submit button from the inflated layout.
 * It sends debounced submit clicks to onViewClick, with the instrumentation enter and exit calls
 * bracketing each one. The submit view is kept so unbind can remove its listener. unbind clears
 * both fields and can run only once.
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
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;

public class TravelDetailsEvaluateDialog_ViewBinding implements Unbinder {
    private TravelDetailsEvaluateDialog target;

    private View submitView;

    @UiThread
    public TravelDetailsEvaluateDialog_ViewBinding(final TravelDetailsEvaluateDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or if the view there is not a TagFlowLayout.
        target.flow_layout_flight_daynamic = Utils.findRequiredViewAsType(source, R.id.flow_layout_flight_daynamic, "field 'flow_layout_flight_daynamic'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailsEvaluateDialog target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flow_layout_flight_daynamic = null;
        target.bt_dialog_conn_travel_submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
