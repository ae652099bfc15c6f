/*
 * Wires a DialogSignClockFragment to its inflated views. The constructor finds four views in
 * source, writes them into the fragment's fields, and routes clicks on the confirm and cancel
 * views to the fragment's single onClick method. unbind reverses this: it clears the fields and
 * the two listeners. It may run only once, and after it the fragment's view fields are null.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

public class DialogSignClockFragment_ViewBinding implements Unbinder {
    private DialogSignClockFragment target;

    /**
     * Kept so that unbind can detach the click listener. The fragment's tv_confirm field points to
     * the same view but is cleared separately.
     */
    private View confirmView;
    private View cancleView;

    @UiThread
    public DialogSignClockFragment_ViewBinding(final DialogSignClockFragment target, View source) {
        this.target = target;

        View view;
        target.tv_sign_clock_every_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_clock_every_day, "field 'tv_sign_clock_every_day'", TextView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
        // findRequiredView throws if the id is missing, so a layout without these views fails at
        // bind time rather than at the first click.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        // Both listeners call the same target.onClick, which must tell the views apart by id. The
        // debouncing base class drops taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
        target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
        cancleView = view;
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
        DialogSignClockFragment target = this.target;
        // A second unbind fails fast here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sign_clock_every_day = null;
        target.wheelView = null;
        target.tv_confirm = null;
        target.tv_cancle = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancleView.setOnClickListener(null);
        cancleView = null;
    }
}
