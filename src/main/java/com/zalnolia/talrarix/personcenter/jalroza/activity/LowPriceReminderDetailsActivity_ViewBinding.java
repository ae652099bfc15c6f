/*
 * Connects the activity's annotated fields to views found in the source layout. Any missing or
 * mistyped id makes the lookup throw, so every field is non-null once binding is done. The two
 * notification views get debounced click listeners that send taps to the activity's onViewClick,
 * inside instrumentation enter and exit calls. unbind sets the fields back to null and detaches
 * both listeners, and a second unbind throws.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class LowPriceReminderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private LowPriceReminderDetailsActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    private View viewCloseNotification;
    private View viewOpenNotification;

    @UiThread
    public LowPriceReminderDetailsActivity_ViewBinding(final LowPriceReminderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.iv_low_reminder_circle = Utils.findRequiredViewAsType(source, R.id.iv_low_reminder_circle, "field 'iv_low_reminder_circle'", ImageView.class);
        target.view_pager_low_reminder_list = Utils.findRequiredViewAsType(source, R.id.view_pager_low_reminder_list, "field 'view_pager_low_reminder_list'", ViewPager.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_low_reminder_details_price = Utils.findRequiredViewAsType(source, R.id.tv_low_reminder_details_price, "field 'tv_low_reminder_details_price'", AirHtmlFomatTextView.class);
        target.tv_low_reminder_details_state = Utils.findRequiredViewAsType(source, R.id.tv_low_reminder_details_state, "field 'tv_low_reminder_details_state'", TextView.class);
        // These two fields are declared as plain View, so they use the lookup without a type cast.
        target.cl_low_reminder_notification = Utils.findRequiredView(source, R.id.cl_low_reminder_notification, "field 'cl_low_reminder_notification'");
        target.cl_low_reminder_details = Utils.findRequiredView(source, R.id.cl_low_reminder_details, "field 'cl_low_reminder_details'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerTabLayout.class);
        target.tv_toolbar_title_small = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_small, "field 'tv_toolbar_title_small'", AirTextView.class);

        // The description string names the target method, so a missing id reports which handler
        // needed it.
        view = Utils.findRequiredView(source, R.id.iv_close_notification, "method 'onViewClick'");
        viewCloseNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_open_notification, "method 'onViewClick'");
        viewOpenNotification = view;
        // Same routing as the close button; onViewClick chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LowPriceReminderDetailsActivity target = this.target;
        // The activity is copied to a local and the field cleared before any work, so the throw
        // guards only against a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_low_reminder_circle = null;
        target.view_pager_low_reminder_list = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_low_reminder_details_price = null;
        target.tv_low_reminder_details_state = null;
        target.cl_low_reminder_notification = null;
        target.cl_low_reminder_details = null;
        target.tabLayout = null;
        target.tv_toolbar_title_small = null;

        // Removing the listeners drops their references to the activity.
        viewCloseNotification.setOnClickListener(null);
        viewCloseNotification = null;
        viewOpenNotification.setOnClickListener(null);
        viewOpenNotification = null;
    }
}
