/*
 * Binds the order fee dialog's views with Butter Knife. The constructor looks up the list and
 * total text views and stores them in the fragment. It then attaches debounced click listeners to
 * the close and dismiss views, which forward to the fragment's onClick. unbind undoes all of this
 * once, and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogTrainOrderDetailsFeeFragment_ViewBinding implements Unbinder {
    private DialogTrainOrderDetailsFeeFragment target;

    /**
     * Kept so that unbind can detach the listener from the iv_close view. The next field does the
     * same for tv_dismiss.
     */
    private View view2131363314;
    private View view2131368120;

    @UiThread
    public DialogTrainOrderDetailsFeeFragment_ViewBinding(final DialogTrainOrderDetailsFeeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has a
        // different type. The quoted text names the member in that failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131363314 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
        view2131368120 = view;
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
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null. After that, the fragment's view fields and both listeners are released.
        DialogTrainOrderDetailsFeeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTotalMoney = null;

        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
    }
}
