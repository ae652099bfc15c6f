/*
 * Attaches DrateVelNoActivity's five bound views and routes presses of the next button to its
 * onClick. unbind undoes both and can run once per instance.
 */
package com.zalnolia.talrarix.fhzy.upgrade_ticket.activity;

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
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class DrateVelNoActivity_ViewBinding implements Unbinder {
    private DrateVelNoActivity target;

    /**
     * Holds the button view so that unbind can remove its listener after the activity's field is
     * cleared.
     */
    private View btnNextView;

    @UiThread
    public DrateVelNoActivity_ViewBinding(final DrateVelNoActivity target, View source) {
        this.target = target;

        View view;
        // Every ID must exist in the layout with the stated type, or the lookup throws with the
        // description text in its message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_upgrade_no = Utils.findRequiredViewAsType(source, R.id.et_upgrade_no, "field 'et_upgrade_no'", AirSimpleEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // Repeat clicks are debounced before reaching the activity, and each forwarded click is
        // wrapped in instrumentation events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrateVelNoActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_upgrade_no = null;
        target.btn_next = null;

        // Detaching the listener releases the anonymous listener's reference to the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
