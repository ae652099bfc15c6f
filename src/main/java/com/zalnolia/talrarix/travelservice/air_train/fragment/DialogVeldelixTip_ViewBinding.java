/*
 * Connects DialogVeldelixTip's views with Butter Knife. The constructor stores the magic_indicator
 * and view_pager views in the target. It routes clicks on three views, iv_close, v_blank and
 * btn_sure, through debounced listeners to the target's single onClick. unbind detaches all three
 * listeners and clears both fields, and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class DialogVeldelixTip_ViewBinding implements Unbinder {
    private DialogVeldelixTip target;

    /**
     * Kept for unbind: this field holds iv_close, the next holds v_blank, and the one after holds
     * btn_sure.
     */
    private View view2131363314;
    private View view2131368120;
    private View view2131365964;

    @UiThread
    public DialogVeldelixTip_ViewBinding(final DialogVeldelixTip target, View source) {
        this.target = target;

        View view;
        // Like the ViewPager lookup below, this lookup fails at bind time if the id is missing
        // from the layout or the view has a different type.
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131363314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // v_blank is bound to the same onClick as the close button, so taps on it go through the
        // same handler.
        view = Utils.findRequiredView(source, R.id.v_blank, "method 'onClick'");
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // btn_sure also forwards to the same onClick, so that one method receives clicks from all
        // three views.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        view2131365964 = view;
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
        // Clears target before the fields so that a repeated unbind throws rather than running
        // again. All three listeners are removed so that the views no longer call into the target.
        DialogVeldelixTip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.view_pager = null;

        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131365964.setOnClickListener(null);
        view2131365964 = null;
    }
}
