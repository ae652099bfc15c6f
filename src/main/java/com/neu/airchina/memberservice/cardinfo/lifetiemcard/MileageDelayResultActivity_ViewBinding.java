/*
 * Binds the result screen's icon, title and content views into MileageDelayResultActivity's
 * fields. It also attaches a debounced click listener on the deferral button that forwards to
 * onViewClick inside NBS click instrumentation. The button gets no field on the activity; only
 * this binding keeps a reference, which unbind uses to detach the listener after clearing the
 * three view fields.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class MileageDelayResultActivity_ViewBinding<T extends MileageDelayResultActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    private View mileageDelayButton;

    @UiThread
    public MileageDelayResultActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.iv_mileage_delay_result = Utils.findRequiredViewAsType(source, R.id.iv_mileage_delay_result, "field 'iv_mileage_delay_result'", ImageView.class);
        target.tv_mileage_delay_result = Utils.findRequiredViewAsType(source, R.id.tv_mileage_delay_result, "field 'tv_mileage_delay_result'", TextView.class);
        target.tv_mileage_result_content = Utils.findRequiredViewAsType(source, R.id.tv_mileage_result_content, "field 'tv_mileage_result_content'", TextView.class);
        // This view is bound only for its click; the activity receives clicks through onViewClick
        // but has no field for the button.
        source = Utils.findRequiredView(source, R.id.btn_mileage_delay, "method 'onViewClick'");
        mileageDelayButton = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView,this);
                // Every debounced click on the button reaches the activity's handler between the
                // agent's enter and exit calls.
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.iv_mileage_delay_result = null;
        target.tv_mileage_delay_result = null;
        target.tv_mileage_result_content = null;

        // This saved reference is the only handle this binding keeps on the button, so it is what
        // removes the listener.
        mileageDelayButton.setOnClickListener(null);
        mileageDelayButton = null;
    }
}
