/*
 * Binds the record-query screen's toolbar views, its two month fields and its submit button onto
 * the activity. Taps on the month fields and the button go to the activity's single click handler.
 * Listener-bearing views are also kept here, so unbind can detach them after clearing the
 * activity's fields. Binding happens once in the constructor, and unbind may run only once
 * afterwards.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;

public class MileageDelayRecordActivity_ViewBinding implements Unbinder {
    private MileageDelayRecordActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields first and still needs
     * these views to remove their listeners.
     */
    private View viewStartAirPort;
    private View viewEndAirPort;
    private View viewSubmit;

    /**
     * Required lookups: a missing id or a view of another type fails at binding time, naming the
     * field in the error text.
     */
    @UiThread
public MileageDelayRecordActivity_ViewBinding(final MileageDelayRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The same looked-up view becomes both the activity's field and the click source.
        view = Utils.findRequiredView(source, R.id.et_start_air_port, "field 'et_start_air_port' and method 'onViewClick'");
        target.et_start_air_port = Utils.castView(view, R.id.et_start_air_port, "field 'et_start_air_port'", AirEditText.class);
        viewStartAirPort = view;
        // Each listener debounces repeated taps and brackets the handler call with tracing enter
        // and exit calls. All three listeners call the same onViewClick, which branches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_air_port, "field 'et_end_air_port' and method 'onViewClick'");
        target.et_end_air_port = Utils.castView(view, R.id.et_end_air_port, "field 'et_end_air_port'", AirRightEditText.class);
        viewEndAirPort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The submit button is bound like the month fields, but the activity enables it only after
        // an end month is picked.
        view = Utils.findRequiredView(source, R.id.btn_submit_flight_dynamics, "field 'btn_submit_flight_dynamics' and method 'onViewClick'");
        target.btn_submit_flight_dynamics = Utils.castView(view, R.id.btn_submit_flight_dynamics, "field 'btn_submit_flight_dynamics'", Button.class);
        viewSubmit = view;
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
        MileageDelayRecordActivity target = this.target;
        // Rejects a second unbind, since target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.et_start_air_port = null;
        target.et_end_air_port = null;
        target.btn_submit_flight_dynamics = null;

        // Listeners are detached before the references are dropped, so a late tap cannot reach the
        // released activity.
        viewStartAirPort.setOnClickListener(null);
        viewStartAirPort = null;
        viewEndAirPort.setOnClickListener(null);
        viewEndAirPort = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
