/*
 * Connects SpecialFoodApplyActivity's annotated list field and click method to the inflated
 * layout. The constructor looks up the expandable list and the confirm button, routing debounced
 * button clicks through tracing hooks to onViewClick; unbind clears the field and detaches the
 * listener.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SpecialFoodApplyActivity_ViewBinding<T extends SpecialFoodApplyActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    private View btnRefundConfirm;

    @UiThread
    public SpecialFoodApplyActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup fails at once if the id is absent from the layout, and its error names
        // the field or method.
        target.expandablelistview_sfood = Utils.findRequiredViewAsType(source, R.id.expandablelistview_sfood, "field 'expandablelistview_sfood'", ExpandableListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_refund_confirm, "method 'onViewClick'");
        btnRefundConfirm = view;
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
    public void unbind() {
        // The target is read before super.unbind so that its field can still be cleared after the
        // base binding has released its own references.
        T target = (T) this.target;

        super.unbind();

        target.expandablelistview_sfood = null;

        btnRefundConfirm.setOnClickListener(null);
        btnRefundConfirm = null;
    }
}
