/*
 * Finds twenty-three child views of a TicketCouponButton inside a root view by id, casts each one
 * to TextView, ImageView or RelativeLayout, and writes it into the matching field of the widget.
 * Twelve of those views also get a click listener, and every listener forwards to the widget's
 * single onClick method. The constructor does all lookups in one pass and stops with an exception
 * at the first id that is absent or has the wrong type, so the layout must hold every id listed.
 * The binding keeps its own references to the clickable views so that unbind can later detach
 * their listeners and clear all fields.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketCouponButton_ViewBinding implements Unbinder {
    /**
     * Holds the widget only between construction and unbind; unbind sets it to null, and that null
     * is what marks the bindings as cleared.
     */
    private TicketCouponButton target;

    /**
     * Each of these twelve fields keeps a clickable view as found, typed only as View, so unbind
     * can still remove its click listener after the widget's own typed field has been set to null.
     */
    private View viewCouponCheck;
    private View viewCardBenefit;
    private View viewCouponChose;
    private View viewCardBenefitLayout;
    private View viewMileageExchangeTitle;
    private View viewMileageExchangeChose;
    private View viewMorepersonChose;
    private View viewEleCompensateTitle;
    private View viewEleCompensateChose;
    private View viewMemberCut;
    private View viewMembercutCheck;
    private View viewMemberCouponInfo;

    /**
     * Must run on the UI thread because it reads views and sets listeners; target is final so the
     * anonymous listeners below can capture it and forward clicks to it.
     */
    @UiThread
    public TicketCouponButton_ViewBinding(final TicketCouponButton target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable view: the view is found untyped, cast for
        // the widget field, and the same untyped reference is stored for listener cleanup.
        View view;
        // findRequiredViewAsType combines lookup and cast; the quoted description only appears in
        // the exception message when the id is missing from source or the view is of another type.
        target.tv_coupon_t = Utils.findRequiredViewAsType(source, R.id.tv_coupon_t, "field 'tv_coupon_t'", TextView.class);
        target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
        // Clickable views are looked up in two steps: findRequiredView returns the plain View,
        // whose description names both the field and onClick, and castView then checks the type
        // before the field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_coupon_check, "field 'tv_coupon_check' and method 'onClick'");
        target.tv_coupon_check = Utils.castView(view, R.id.tv_coupon_check, "field 'tv_coupon_check'", TextView.class);
        viewCouponCheck = view;
        // ButterKnife's debouncing listener lets one click through and ignores further clicks on
        // debouncing listeners until its posted re-enable runs, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the forwarded click. Every
                // listener passes its own view v, so onClick has to tell the twelve sources apart
                // by that view or its id.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The text view tv_card_benefit and the layout rl_card_benefit further down are separate
        // click sources with distinct ids, stored in viewCardBenefit and viewCardBenefitLayout.
        view = Utils.findRequiredView(source, R.id.tv_card_benefit, "field 'tv_card_benefit' and method 'onClick'");
        target.tv_card_benefit = Utils.castView(view, R.id.tv_card_benefit, "field 'tv_card_benefit'", TextView.class);
        viewCardBenefit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These three views are bound for display only and get no listener, so unbind just clears
        // their widget fields.
        target.tv_coupon_select_info = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select_info, "field 'tv_coupon_select_info'", TextView.class);
        target.iv_card_benefit = Utils.findRequiredViewAsType(source, R.id.iv_card_benefit, "field 'iv_card_benefit'", ImageView.class);
        target.tv_card_benefit_content = Utils.findRequiredViewAsType(source, R.id.tv_card_benefit_content, "field 'tv_card_benefit_content'", TextView.class);
        // The row layout rl_coupon_chose takes clicks as a whole, in addition to the clickable
        // tv_coupon_check text bound above.
        view = Utils.findRequiredView(source, R.id.rl_coupon_chose, "field 'rl_coupon_chose' and method 'onClick'");
        target.rl_coupon_chose = Utils.castView(view, R.id.rl_coupon_chose, "field 'rl_coupon_chose'", RelativeLayout.class);
        viewCouponChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card_benefit, "field 'rl_card_benefit' and method 'onClick'");
        target.rl_card_benefit = Utils.castView(view, R.id.rl_card_benefit, "field 'rl_card_benefit'", RelativeLayout.class);
        viewCardBenefitLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The mileage title text is clickable on its own, separate from its row layout
        // rl_mileage_exchange_chose further down; both reach the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_mileage_exchange_title, "field 'tv_mileage_exchange_title' and method 'onClick'");
        target.tv_mileage_exchange_title = Utils.castView(view, R.id.tv_mileage_exchange_title, "field 'tv_mileage_exchange_title'", TextView.class);
        viewMileageExchangeTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Flag and info texts of the mileage section are display-only.
        target.tv_mileage_coupon_flag = Utils.findRequiredViewAsType(source, R.id.tv_mileage_coupon_flag, "field 'tv_mileage_coupon_flag'", TextView.class);
        target.tv_mileage_exchange_info = Utils.findRequiredViewAsType(source, R.id.tv_mileage_exchange_info, "field 'tv_mileage_exchange_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mileage_exchange_chose, "field 'rl_mileage_exchange_chose' and method 'onClick'");
        target.rl_mileage_exchange_chose = Utils.castView(view, R.id.rl_mileage_exchange_chose, "field 'rl_mileage_exchange_chose'", RelativeLayout.class);
        viewMileageExchangeChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The moreperson title and info are display-only; only the row layout rl_moreperson_chose
        // takes clicks.
        target.tv_moreperson_title = Utils.findRequiredViewAsType(source, R.id.tv_moreperson_title, "field 'tv_moreperson_title'", TextView.class);
        target.tv_moreperson_info = Utils.findRequiredViewAsType(source, R.id.tv_moreperson_info, "field 'tv_moreperson_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_moreperson_chose, "field 'rl_moreperson_chose' and method 'onClick'");
        target.rl_moreperson_chose = Utils.castView(view, R.id.rl_moreperson_chose, "field 'rl_moreperson_chose'", RelativeLayout.class);
        viewMorepersonChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // As in the mileage section, both the compensation title and its row layout
        // rl_ele_compensate_chose are click sources, with only the info text between them
        // display-only.
        view = Utils.findRequiredView(source, R.id.tv_ele_compensate_title, "field 'tv_ele_compensate_title' and method 'onClick'");
        target.tv_ele_compensate_title = Utils.castView(view, R.id.tv_ele_compensate_title, "field 'tv_ele_compensate_title'", TextView.class);
        viewEleCompensateTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_ele_compensate_info = Utils.findRequiredViewAsType(source, R.id.tv_ele_compensate_info, "field 'tv_ele_compensate_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ele_compensate_chose, "field 'rl_ele_compensate_chose' and method 'onClick'");
        target.rl_ele_compensate_chose = Utils.castView(view, R.id.rl_ele_compensate_chose, "field 'rl_ele_compensate_chose'", RelativeLayout.class);
        viewEleCompensateChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // rl_member_cut is the member row layout, bound with a listener like the other row
        // layouts.
        view = Utils.findRequiredView(source, R.id.rl_member_cut, "field 'rl_member_cut' and method 'onClick'");
        target.rl_member_cut = Utils.castView(view, R.id.rl_member_cut, "field 'rl_member_cut'", RelativeLayout.class);
        viewMemberCut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_member_title = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tv_member_title'", TextView.class);
        // Both tv_membercut_check and tv_member_coupon_info below are click sources, while
        // tv_member_title between the groups is display-only.
        view = Utils.findRequiredView(source, R.id.tv_membercut_check, "field 'tv_membercut_check' and method 'onClick'");
        target.tv_membercut_check = Utils.castView(view, R.id.tv_membercut_check, "field 'tv_membercut_check'", TextView.class);
        viewMembercutCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Unlike the other info texts, which are display-only, tv_member_coupon_info is both a
        // displayed text and a click source.
        view = Utils.findRequiredView(source, R.id.tv_member_coupon_info, "field 'tv_member_coupon_info' and method 'onClick'");
        target.tv_member_coupon_info = Utils.castView(view, R.id.tv_member_coupon_info, "field 'tv_member_coupon_info'", TextView.class);
        viewMemberCouponInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Releases every view reference the constructor set; it works once per binding, because a
     * second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field set to null before any other work, so even if
        // a later step throws, a repeated unbind still fails instead of running the teardown
        // again.
        TicketCouponButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the widget's fields lets the views be collected even while the widget stays
        // reachable; from here on the widget reads null from all twenty-three fields.
        target.tv_coupon_t = null;
        target.tv_coupon_title = null;
        target.tv_coupon_check = null;
        target.tv_card_benefit = null;
        target.tv_coupon_select_info = null;
        target.iv_card_benefit = null;
        target.tv_card_benefit_content = null;
        target.rl_coupon_chose = null;
        target.rl_card_benefit = null;
        target.tv_mileage_exchange_title = null;
        target.tv_mileage_coupon_flag = null;
        target.tv_mileage_exchange_info = null;
        target.rl_mileage_exchange_chose = null;
        target.tv_moreperson_title = null;
        target.tv_moreperson_info = null;
        target.rl_moreperson_chose = null;
        target.tv_ele_compensate_title = null;
        target.tv_ele_compensate_info = null;
        target.rl_ele_compensate_chose = null;
        target.rl_member_cut = null;
        target.tv_member_title = null;
        target.tv_membercut_check = null;
        target.tv_member_coupon_info = null;

        // Listeners are removed through the binding's own untyped references, not the widget
        // fields just cleared; this drops the anonymous listeners, which capture target, from the
        // views.
        viewCouponCheck.setOnClickListener(null);
        viewCouponCheck = null;
        viewCardBenefit.setOnClickListener(null);
        viewCardBenefit = null;
        viewCouponChose.setOnClickListener(null);
        viewCouponChose = null;
        viewCardBenefitLayout.setOnClickListener(null);
        viewCardBenefitLayout = null;
        viewMileageExchangeTitle.setOnClickListener(null);
        viewMileageExchangeTitle = null;
        viewMileageExchangeChose.setOnClickListener(null);
        viewMileageExchangeChose = null;
        viewMorepersonChose.setOnClickListener(null);
        viewMorepersonChose = null;
        viewEleCompensateTitle.setOnClickListener(null);
        viewEleCompensateTitle = null;
        viewEleCompensateChose.setOnClickListener(null);
        viewEleCompensateChose = null;
        viewMemberCut.setOnClickListener(null);
        viewMemberCut = null;
        viewMembercutCheck.setOnClickListener(null);
        viewMembercutCheck = null;
        // The last of the twelve clickable views; after this the binding holds no view references.
        viewMemberCouponInfo.setOnClickListener(null);
        viewMemberCouponInfo = null;
    }
}
