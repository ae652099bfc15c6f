/*
 * Connects the activity's annotated view fields and click handler to the inflated layout, and
 * later disconnects them. The constructor looks up each required view in source, casts it where
 * needed and stores it on the target. Five clickable views get a debouncing listener that forwards
 * to onViewClick inside instrumentation enter and exit calls. Those five views are kept in fields
 * so unbind can later remove their listeners. unbind may run only once.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class UpgradeBoardingPassActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private UpgradeBoardingPassActivity target;

    /**
     * These five fields hold the clickable views so their listeners can be cleared in unbind.
     */
    private View view2131363600;
    private View view2131363853;
    private View view2131363537;
    private View view2131363297;
    private View view2131363599;

    /**
     * Must run on the UI thread. Each required lookup throws when the layout lacks that id, so a
     * layout change shows up at bind time, not as a later null field.
     */
    @UiThread
    public UpgradeBoardingPassActivity_ViewBinding(final UpgradeBoardingPassActivity target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The lookup text names both the field and the method, so a failure message points at both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        view2131363600 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together. The
        // instrumentation calls bracket the forwarded onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_checkin_boardingpass_boarding = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_boarding, "field 'tv_checkin_boardingpass_boarding'", TextView.class);
        target.tv_checkin_boardingpass_name = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_name, "field 'tv_checkin_boardingpass_name'", AirTextView.class);
        target.tv_checkin_boardingpass_boarding_num = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_boarding_num, "field 'tv_checkin_boardingpass_boarding_num'", TextView.class);
        target.tv_checkin_boardingpass_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_cardnum, "field 'tv_checkin_boardingpass_cardnum'", AirTextView.class);
        target.tv_checkin_boardingpass_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_seat_num, "field 'tv_checkin_boardingpass_seat_num'", TextView.class);
        target.tv_checkin_boardingpass_flighttime = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_flighttime, "field 'tv_checkin_boardingpass_flighttime'", TextView.class);
        target.tv_checkin_boardingpass_ticket_fee = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass_ticket_fee, "field 'tv_checkin_boardingpass_ticket_fee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_checkin_boarding_pass_save, "field 'll_checkin_boarding_pass_save' and method 'onViewClick'");
        target.ll_checkin_boarding_pass_save = Utils.castView(view, R.id.ll_checkin_boarding_pass_save, "field 'll_checkin_boarding_pass_save'", LinearLayout.class);
        view2131363853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save_wallet, "field 'iv_save_wallet' and method 'onViewClick'");
        target.iv_save_wallet = Utils.castView(view, R.id.iv_save_wallet, "field 'iv_save_wallet'", ImageView.class);
        view2131363537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound as a plain View with no cast because the target field is declared as View.
        target.ll_boarding_pass_parent = Utils.findRequiredView(source, R.id.ll_boarding_pass_parent, "field 'll_boarding_pass_parent'");
        target.tv_checkin_boarding_pass_tip_title = Utils.findRequiredView(source, R.id.tv_checkin_boarding_pass_tip_title, "field 'tv_checkin_boarding_pass_tip_title'");
        target.tv_checkin_boarding_pass_tips = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boarding_pass_tips, "field 'tv_checkin_boarding_pass_tips'", TextView.class);
        target.tv_dep_t = Utils.findRequiredViewAsType(source, R.id.tv_dep_t, "field 'tv_dep_t'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_checkin_boarding_pass_image, "field 'iv_checkin_boarding_pass_image' and method 'onViewClick'");
        target.iv_checkin_boarding_pass_image = Utils.castView(view, R.id.iv_checkin_boarding_pass_image, "field 'iv_checkin_boarding_pass_image'", ImageView.class);
        view2131363297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_verivy_code = Utils.findRequiredViewAsType(source, R.id.iv_verivy_code, "field 'iv_verivy_code'", ImageView.class);
        target.tv_checkin_boarding_pass_adc = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boarding_pass_adc, "field 'tv_checkin_boarding_pass_adc'", TextView.class);
        target.tv_toolbar_title_small = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_small, "field 'tv_toolbar_title_small'", AirTextView.class);
        // The close view is looked up only for its click and is not stored on the activity, only
        // in a field here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_boardingpass_close, "method 'onViewClick'");
        view2131363599 = view;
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
     * Clears every bound field on the activity and removes all five click listeners so the views
     * stop referring back to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpgradeBoardingPassActivity target = this.target;
        // A second call throws IllegalStateException because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_right = null;
        target.tv_checkin_boardingpass_boarding = null;
        target.tv_checkin_boardingpass_name = null;
        target.tv_checkin_boardingpass_boarding_num = null;
        target.tv_checkin_boardingpass_cardnum = null;
        target.tv_checkin_boardingpass_seat_num = null;
        target.tv_checkin_boardingpass_flighttime = null;
        target.tv_checkin_boardingpass_ticket_fee = null;
        target.ll_checkin_boarding_pass_save = null;
        target.iv_save_wallet = null;
        target.ll_boarding_pass_parent = null;
        target.tv_checkin_boarding_pass_tip_title = null;
        target.tv_checkin_boarding_pass_tips = null;
        target.tv_dep_t = null;
        target.iv_checkin_boarding_pass_image = null;
        target.iv_verivy_code = null;
        target.tv_checkin_boarding_pass_adc = null;
        target.tv_toolbar_title_small = null;

        // Listeners are removed before each stored view reference is dropped.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131363853.setOnClickListener(null);
        view2131363853 = null;
        view2131363537.setOnClickListener(null);
        view2131363537 = null;
        view2131363297.setOnClickListener(null);
        view2131363297 = null;
        view2131363599.setOnClickListener(null);
        view2131363599 = null;
    }
}
