/*
 * Wires MileageDelayActivity's count text view and deferral button into the activity's public
 * fields. Button clicks are routed through a debouncing listener to onClickView, with NBS click
 * instrumentation around each call. unbind runs the base unbind, clears both fields and detaches
 * the click listener.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class MileageDelayActivity_ViewBinding<T extends MileageDelayActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    private View delayImmediatelyView;
    @UiThread
    public MileageDelayActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tv_mileage_delay_count = Utils.findRequiredViewAsType(source, R.id.tv_mileage_delay_count, "field 'tv_mileage_delay_count'", TextView.class);
        // `source` is reassigned to the button here, so the lines below operate on the button, not
        // on the root view.
        source = Utils.findRequiredView(source, R.id.btn_mileage_delay_immediately, "field 'btn_mileage_delay_immediately' and method 'onClickView'");
        target.btn_mileage_delay_immediately = Utils.castView(source, R.id.btn_mileage_delay_immediately, "field 'btn_mileage_delay_immediately'", TextView.class);
        // Kept so unbind can detach the listener after the activity's field has been set to null.
        delayImmediatelyView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The agent's enter and exit calls surround the activity's handler so the click is
                // timed as one event.
                NBSActionInstrumentation.onClickEventEnter(clickedView,this);
                target.onClickView(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tv_mileage_delay_count = null;
        target.btn_mileage_delay_immediately = null;

        // The listener is removed through the saved reference, because
        // target.btn_mileage_delay_immediately has already been cleared above.
        delayImmediatelyView.setOnClickListener(null);
        delayImmediatelyView = null;
    }
}
