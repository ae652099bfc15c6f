/*
 * Connects ParkingChangeReturnDateActivity to its layout. The constructor looks up three required
 * views into the activity's fields and wires the date row and submit button to the activity's
 * onClick through debouncing listeners. Those two views are kept in private fields so unbind can
 * detach their listeners and then null every reference.
 */
package com.neu.airchina.serviceorder.parking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ParkingChangeReturnDateActivity_ViewBinding<T extends ParkingChangeReturnDateActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    private View returnDateView;
    private View submitView;

    @UiThread
    public ParkingChangeReturnDateActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The findRequired calls fail with the quoted description if the layout lacks an id, so
        // layout ids and these fields must be renamed together.
        target.tv_parking_change_returndate_date = Utils.findRequiredViewAsType(source, R.id.tv_parking_change_returndate_date, "field 'tv_parking_change_returndate_date'", TextView.class);
        target.et_flight_num = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'et_flight_num'", EditText.class);
        target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        View view;
        view = Utils.findRequiredView(source, R.id.rl_parking_change_returndate_date, "method 'onClick'");
        returnDateView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit
        // does not start the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_parking_change_returndate_submit, "method 'onClick'");
        submitView = view;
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
    public void unbind() {
        // A local copy of target is taken before super.unbind, so the activity's fields can still
        // be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.tv_parking_change_returndate_date = null;
        target.et_flight_num = null;
        target.ll_root = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        returnDateView.setOnClickListener(null);
        returnDateView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
