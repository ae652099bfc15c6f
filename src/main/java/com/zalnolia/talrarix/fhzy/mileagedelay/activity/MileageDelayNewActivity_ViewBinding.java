/*
 * Binds the views of the mileage-delay application screen into the fields of its activity and
 * routes clicks on three of those views to the activity's single handler. The constructor looks
 * each view up by id in the given root, casts it and stores it on the target. For the clickable
 * views it also keeps its own reference, so that unbind can detach the listeners later. unbind is
 * meant to run once: it clears the target's view fields, then removes and drops each listener.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;

public class MileageDelayNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that state to
     * reject a second call.
     */
    private MileageDelayNewActivity target;

    /**
     * These three views get click listeners. They are kept here, not only on the target, because
     * unbind must reach them after the target's fields are nulled, and the third one has no target
     * field at all.
     */
    private View viewTvRight;
    private View viewBtSubmit;
    private View viewTips;

    /**
     * Every lookup is required, so a layout missing any of these ids or holding a view of the
     * wrong type fails here, not later at first use.
     */
    @UiThread
public MileageDelayNewActivity_ViewBinding(final MileageDelayNewActivity target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // This view is looked up once, then cast for the field and reused as the click source, so
        // the field and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops rapid repeat clicks. Each click is wrapped in the tracing
        // enter and exit calls around the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.group_empty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'group_empty'", Group.class);
        target.group_apply = Utils.findRequiredViewAsType(source, R.id.group_apply, "field 'group_apply'", Group.class);
        target.group_mileage_delay_bottom = Utils.findRequiredViewAsType(source, R.id.group_mileage_delay_bottom, "field 'group_mileage_delay_bottom'", Group.class);
        target.tv_mileage_delay_unable_count = Utils.findRequiredViewAsType(source, R.id.tv_mileage_delay_unable_count, "field 'tv_mileage_delay_unable_count'", TextView.class);
        target.tv_mileage_delay_content = Utils.findRequiredViewAsType(source, R.id.tv_mileage_delay_content, "field 'tv_mileage_delay_content'", TextView.class);
        target.tv_mileage_delay_month = Utils.findRequiredViewAsType(source, R.id.tv_mileage_delay_month, "field 'tv_mileage_delay_month'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onViewClick'");
        target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_mileage_delay_tips_1 = Utils.findRequiredViewAsType(source, R.id.tv_mileage_delay_tips_1, "field 'tv_mileage_delay_tips_1'", CheckBoxInstruction.class);
        // Only a click source: no field on the activity receives this view, so the handler must
        // tell it apart by its id.
        view = Utils.findRequiredView(source, R.id.tv_mileage_delay_tips_2, "method 'onViewClick'");
        viewTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Every field set in the constructor is nulled here. A field added to the constructor needs a
     * matching line here.
     */
    @Override
    @CallSuper
public void unbind() {
        MileageDelayNewActivity target = this.target;
        // A second call reaches this check after the first one has set target to null, so it
        // throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.group_empty = null;
        target.group_apply = null;
        target.group_mileage_delay_bottom = null;
        target.tv_mileage_delay_unable_count = null;
        target.tv_mileage_delay_content = null;
        target.tv_mileage_delay_month = null;
        target.bt_submit = null;
        target.tv_mileage_delay_tips_1 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the detached activity.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
        viewTips.setOnClickListener(null);
        viewTips = null;
    }
}
