/*
 * Connects DelayProofQueryActivty's annotated fields and handlers to the inflated layout. The
 * constructor looks up each required view, casts it into the matching target field, and attaches
 * listeners that forward to onClick or OnFocusChange. Each view that gets a listener is also kept
 * in a field of this class. unbind reverses this: it clears the target's fields and detaches every
 * listener, so the views no longer call into the activity.
 */
package com.neu.airchina.certdelay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class DelayProofQueryActivty_ViewBinding<T extends DelayProofQueryActivty> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * These references are kept only so that unbind can remove the listeners this class installed.
     */
    private View viewDateWeek;
    private View viewPassengerNo;
    private View viewPassengerName;
    private View viewQuery;
    private View viewNoRow;

    @UiThread
    public DelayProofQueryActivty_ViewBinding(final T target, View source) {
        super(target, source);

        target.et_flight_no = Utils.findRequiredViewAsType(source, R.id.et_flight_no, "field 'et_flight_no'", EditText.class);
        // findRequiredView throws with the quoted description when the layout lacks the id, so a
        // renamed id fails at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.tv_date_week, "field 'tv_date_week' and method 'onClick'");
        target.tv_date_week = Utils.castView(view, R.id.tv_date_week, "field 'tv_date_week'", TextView.class);
        viewDateWeek = view;
        // Debounced click listener. The NBS enter and exit calls wrap the forward to
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_flight_passenger_no,
                "field 'et_flight_passenger_no' and method 'OnFocusChange'");
        target.et_flight_passenger_no = Utils.castView(view, R.id.et_flight_passenger_no, "field 'et_flight_passenger_no'", EditText.class);
        viewPassengerNo = view;
        // Both passenger fields forward to the same OnFocusChange method, which tells them apart
        // by id.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.OnFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_flight_passenger_name,
                "field 'et_flight_passenger_name' and method 'OnFocusChange'");
        target.et_flight_passenger_name = Utils.castView(view, R.id.et_flight_passenger_name, "field 'et_flight_passenger_name'",
                EditText.class);
        viewPassengerName = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.OnFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        viewQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ll_no_row has no field on the target; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.ll_no_row, "method 'onClick'");
        viewNoRow = view;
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
        // The target is held in a local so the resets below reach the same activity whatever
        // super.unbind does to this.target.
        T target = this.target;

        super.unbind();
        target.et_flight_no = null;
        target.tv_date_week = null;
        target.et_flight_passenger_no = null;
        target.et_flight_passenger_name = null;
        target.btn_query = null;
        // Detaching each listener before dropping its reference means a late click or focus event
        // after unbind cannot reach the activity.
        viewDateWeek.setOnClickListener(null);
        viewDateWeek = null;
        viewPassengerNo.setOnFocusChangeListener(null);
        viewPassengerNo = null;
        viewPassengerName.setOnFocusChangeListener(null);
        viewPassengerName = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;
        viewNoRow.setOnClickListener(null);
        viewNoRow = null;
    }
}
