/*
 * Connects the views of an inflated layout to the fields and the single click handler of
 * FhzyFragment, and later disconnects them. The constructor looks up each required id under the
 * given root view, casts it to the declared type and writes it into the fragment's field. For
 * clickable ids it also installs a debouncing listener that hands the clicked view to
 * target.onClick. Each clickable view is also kept in a private field of this binder, and unbind
 * walks those fields to detach the listeners. Binding must finish before the fragment reads any
 * bound field, and unbind may run only once, after which every field this class assigned is null.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;

/**
 * Holds the bound fragment plus one reference per clickable view, so the state needed to undo the
 * binding lives here rather than on the fragment.
 */
public class FhzyFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from construction until the first unbind, and
     * null afterwards, which is how a second unbind is detected and rejected.
     */
    private FhzyFragment target;

    /**
     * These seventeen views are both stored on the fragment and clicked. The extra copy here lets
     * unbind clear listeners after the fragment's own fields have already been set to null.
     */
    private View tvToLoginView;
    private View tvAccountManagerView;
    private View tvZyCardView;
    private View tvUsableMileageView;
    private View tvMatureMileageView;
    private View tvMemberEquityAllView;
    private View mileageExchangeTicketView;
    private View zyMallView;
    private View equityMerchantView;
    private View tvClubViewAllView;
    private View clEquityMerchantView;
    private View clAppreciationServiceView;
    private View tvZyMallViewAllView;
    private View tvMonthlyViewPastView;
    private View ivVipMemberHandbookView;
    private View ivMemberHandbookView;
    private View ivBabyHandbookView;
    /**
     * The ten views bound only for clicks have no field on the fragment. These fields are their
     * only reference, and unbind relies on them to remove the listeners.
     */
    private View actionView1;
    private View actionView2;
    private View actionView3;
    private View actionView4;
    private View actionView5;
    private View actionView6;
    private View actionView7;
    private View actionView8;
    private View actionView9;
    private View actionView10;

    /**
     * Must run on the main thread. Every lookup is required, so if the layout under source lacks
     * any of these ids, or an id points at a view of an incompatible class, construction fails
     * part way through. In that case the fragment is left with only the fields assigned before the
     * failing line.
     */
    @UiThread
    public FhzyFragment_ViewBinding(final FhzyFragment target, View source) {
        this.target = target;

        // Plain field binding: find-and-cast in one step. The quoted description string is used
        // only in the exception message when the id is missing or has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One local is reused for every clickable view. It is reassigned before each use, so its
        // value never carries over from one block to the next.
        View view;
        // For views that are both a field and a click target, the lookup and the cast are split,
        // because the untyped View is needed for storing and for setOnClickListener. The
        // description string names both the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onClick'");
        // The cast checks the view against TextView and turns a mismatch into a descriptive
        // exception, instead of a bare ClassCastException.
        target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
        // Stored before the listener is attached, so the binder holds this view for as long as the
        // binding lives, independent of the fragment's field.
        tvToLoginView = view;
        // The debouncing base class accepts one click, then ignores clicks on every debounced
        // listener until a re-enable task posted to the clicked view runs on the main thread. Two
        // quick taps on different bound views therefore reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation enter and exit calls bracket the forwarding call. The
                // listener object itself is passed as the second argument, so it is the anonymous
                // listener, not the fragment, that is reported.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // All twenty-seven listeners in this class forward to this same method with the
                // clicked view, so the fragment must tell the sources apart itself, typically by
                // the view's id.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
        // Although the field name suggests an image, the declared type is ConstraintLayout. The
        // layout must hold a ConstraintLayout or subclass at this id, or the cast fails.
        target.ivMemberCardBg = Utils.findRequiredViewAsType(source, R.id.iv_member_card_bg, "field 'ivMemberCardBg'", ConstraintLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ShapeImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // Clickable and stored like the login text. The same forwarding to onClick applies, so the
        // fragment's handler must recognise this id.
        view = Utils.findRequiredView(source, R.id.tv_account_manager, "field 'tvAccountManager' and method 'onClick'");
        // Cast to LinearLayout, not TextView, despite the field's prefix. Changing the layout
        // element to a TextView would make binding throw here.
        target.tvAccountManager = Utils.castView(view, R.id.tv_account_manager, "field 'tvAccountManager'", LinearLayout.class);
        tvAccountManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Also cast to LinearLayout. The whole container is the click target, so taps on any child
        // that does not consume clicks itself reach onClick.
        view = Utils.findRequiredView(source, R.id.tv_zy_card, "field 'tvZyCard' and method 'onClick'");
        target.tvZyCard = Utils.castView(view, R.id.tv_zy_card, "field 'tvZyCard'", LinearLayout.class);
        tvZyCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The usable-mileage text is clickable and forwards to the shared handler like the blocks
        // above it.
        view = Utils.findRequiredView(source, R.id.tv_usable_mileage, "field 'tvUsableMileage' and method 'onClick'");
        target.tvUsableMileage = Utils.castView(view, R.id.tv_usable_mileage, "field 'tvUsableMileage'", TextView.class);
        tvUsableMileageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Display-only fields: no listener is attached, so taps on them fall through to whatever
        // parent handles clicks.
        target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
        target.tvMemberCard = Utils.findRequiredViewAsType(source, R.id.tv_member_card, "field 'tvMemberCard'", TextView.class);
        // The mature-mileage text is another clickable TextView, with the same store-then-listen
        // order as the others.
        view = Utils.findRequiredView(source, R.id.tv_mature_mileage, "field 'tvMatureMileage' and method 'onClick'");
        target.tvMatureMileage = Utils.castView(view, R.id.tv_mature_mileage, "field 'tvMatureMileage'", TextView.class);
        tvMatureMileageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The view-all text for member equity is clickable, and its stored reference lets unbind
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_member_equity_all, "field 'tvMemberEquityAll' and method 'onClick'");
        target.tvMemberEquityAll = Utils.castView(view, R.id.tv_member_equity_all, "field 'tvMemberEquityAll'", TextView.class);
        tvMemberEquityAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The next four lookups are plain field bindings with types checked against
        // RelativeLayout, RecyclerView and ConstraintLayout respectively.
        target.rlMemberEquityTitle = Utils.findRequiredViewAsType(source, R.id.rl_member_equity_title, "field 'rlMemberEquityTitle'", RelativeLayout.class);
        target.rvMemberEquity = Utils.findRequiredViewAsType(source, R.id.rv_member_equity, "field 'rvMemberEquity'", RecyclerView.class);
        target.llLoggedIn = Utils.findRequiredViewAsType(source, R.id.ll_logged_in, "field 'llLoggedIn'", ConstraintLayout.class);
        target.llLoggedInMemberEquity = Utils.findRequiredViewAsType(source, R.id.ll_logged_in_member_equity, "field 'llLoggedInMemberEquity'", ConstraintLayout.class);
        // A ConstraintLayout container is the click target here. A separate image with its own id
        // is bound further down with a listener of its own, so both forward the same kind of event
        // to onClick.
        view = Utils.findRequiredView(source, R.id.mileage_exchange_ticket, "field 'mileageExchangeTicket' and method 'onClick'");
        target.mileageExchangeTicket = Utils.castView(view, R.id.mileage_exchange_ticket, "field 'mileageExchangeTicket'", ConstraintLayout.class);
        mileageExchangeTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This container and the text with id tv_zy_mall bound near the end are distinct ids, each
        // with its own listener.
        view = Utils.findRequiredView(source, R.id.zy_mall, "field 'zyMall' and method 'onClick'");
        target.zyMall = Utils.castView(view, R.id.zy_mall, "field 'zyMall'", ConstraintLayout.class);
        zyMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The equity-merchant container is clickable, and a separate cl_equity_merchant container
        // follows below with a different id and its own listener.
        view = Utils.findRequiredView(source, R.id.equity_merchant, "field 'equityMerchant' and method 'onClick'");
        target.equityMerchant = Utils.castView(view, R.id.equity_merchant, "field 'equityMerchant'", ConstraintLayout.class);
        equityMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.llMileageBanner = Utils.findRequiredViewAsType(source, R.id.ll_mileage_banner, "field 'llMileageBanner'", LinearLayout.class);
        // The banner is bound by its concrete AutoBanner type, so the layout element must be that
        // class or a subclass.
        target.bannerMileage = Utils.findRequiredViewAsType(source, R.id.banner_mileage, "field 'bannerMileage'", AutoBanner.class);
        // The club view-all text forwards to the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_club_view_all, "field 'tvClubViewAll' and method 'onClick'");
        target.tvClubViewAll = Utils.castView(view, R.id.tv_club_view_all, "field 'tvClubViewAll'", TextView.class);
        tvClubViewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The benefits container and its list are bound for display only, with no listener.
        target.llBenefits = Utils.findRequiredViewAsType(source, R.id.ll_benefits, "field 'llBenefits'", LinearLayout.class);
        target.rvExclusive = Utils.findRequiredViewAsType(source, R.id.rv_exclusive, "field 'rvExclusive'", RecyclerView.class);
        // Two ConstraintLayout containers in a row get listeners. Both are kept in binder fields
        // so unbind can clear them.
        view = Utils.findRequiredView(source, R.id.cl_equity_merchant, "field 'clEquityMerchant' and method 'onClick'");
        target.clEquityMerchant = Utils.castView(view, R.id.cl_equity_merchant, "field 'clEquityMerchant'", ConstraintLayout.class);
        clEquityMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_appreciation_service, "field 'clAppreciationService' and method 'onClick'");
        target.clAppreciationService = Utils.castView(view, R.id.cl_appreciation_service, "field 'clAppreciationService'", ConstraintLayout.class);
        clAppreciationServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The view-all text for this section forwards to the shared handler like the other
        // view-all links.
        view = Utils.findRequiredView(source, R.id.tv_zy_mall_view_all, "field 'tvZyMallViewAll' and method 'onClick'");
        target.tvZyMallViewAll = Utils.castView(view, R.id.tv_zy_mall_view_all, "field 'tvZyMallViewAll'", TextView.class);
        tvZyMallViewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Container and list for the same section, bound without listeners.
        target.rlZyMall = Utils.findRequiredViewAsType(source, R.id.rl_zy_mall, "field 'rlZyMall'", RelativeLayout.class);
        target.rvZyMall = Utils.findRequiredViewAsType(source, R.id.rv_zy_mall, "field 'rvZyMall'", RecyclerView.class);
        // The view-past text forwards to the shared handler, while the list bound just after it is
        // display-only.
        view = Utils.findRequiredView(source, R.id.tv_monthly_view_past, "field 'tvMonthlyViewPast' and method 'onClick'");
        target.tvMonthlyViewPast = Utils.castView(view, R.id.tv_monthly_view_past, "field 'tvMonthlyViewPast'", TextView.class);
        tvMonthlyViewPastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.rvMonthly = Utils.findRequiredViewAsType(source, R.id.rv_monthly, "field 'rvMonthly'", RecyclerView.class);
        // The scroll container is bound by its concrete AirNestedScrollView type, so a plain
        // NestedScrollView at this id would fail the type check.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", AirNestedScrollView.class);
        // Three image views in a row are clickable and stored. Each forwards to onClick with
        // itself as the argument.
        view = Utils.findRequiredView(source, R.id.iv_vip_member_handbook, "field 'ivVipMemberHandbook' and method 'onClick'");
        target.ivVipMemberHandbook = Utils.castView(view, R.id.iv_vip_member_handbook, "field 'ivVipMemberHandbook'", ImageView.class);
        ivVipMemberHandbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_member_handbook, "field 'ivMemberHandbook' and method 'onClick'");
        target.ivMemberHandbook = Utils.castView(view, R.id.iv_member_handbook, "field 'ivMemberHandbook'", ImageView.class);
        ivMemberHandbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_baby_handbook, "field 'ivBabyHandbook' and method 'onClick'");
        target.ivBabyHandbook = Utils.castView(view, R.id.iv_baby_handbook, "field 'ivBabyHandbook'", ImageView.class);
        ivBabyHandbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // From here to the last field binding, every lookup is display-only and typed. The
        // fragment receives each view, but no listener is installed.
        target.mileageView = Utils.findRequiredViewAsType(source, R.id.mileage_view, "field 'mileageView'", RecyclerView.class);
        target.ivMileageView1 = Utils.findRequiredViewAsType(source, R.id.iv_mileage_view1, "field 'ivMileageView1'", ImageView.class);
        target.ivMileageView2 = Utils.findRequiredViewAsType(source, R.id.iv_mileage_view2, "field 'ivMileageView2'", ImageView.class);
        target.rlElectronicMonthly = Utils.findRequiredViewAsType(source, R.id.rl_electronic_monthly, "field 'rlElectronicMonthly'", RelativeLayout.class);
        target.tvMileageExchangeTicketDesc = Utils.findRequiredViewAsType(source, R.id.tv_mileage_exchange_ticket_desc, "field 'tvMileageExchangeTicketDesc'", TextView.class);
        target.tvZyMallDesc = Utils.findRequiredViewAsType(source, R.id.tv_zy_mall_desc, "field 'tvZyMallDesc'", TextView.class);
        target.tvEquityMerchantDesc = Utils.findRequiredViewAsType(source, R.id.tv_equity_merchant_desc, "field 'tvEquityMerchantDesc'", TextView.class);
        target.tvMileageQueryDesc = Utils.findRequiredViewAsType(source, R.id.tv_mileage_query_desc, "field 'tvMileageQueryDesc'", TextView.class);
        target.tvCalculatorDesc = Utils.findRequiredViewAsType(source, R.id.tv_calculator_desc, "field 'tvCalculatorDesc'", TextView.class);
        target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        target.llMileageConsumption1 = Utils.findRequiredViewAsType(source, R.id.ll_mileage_consumption1, "field 'llMileageConsumption1'", LinearLayout.class);
        target.clMileageConsumption2 = Utils.findRequiredViewAsType(source, R.id.cl_mileage_consumption2, "field 'clMileageConsumption2'", ConstraintLayout.class);
        // First of the ten click-only views. The description mentions only the method, and the
        // view goes straight into a binder field without any cast.
        view = Utils.findRequiredView(source, R.id.iv_query, "method 'onClick'");
        actionView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Click-only, same pattern: the view is kept only in actionView2.
        view = Utils.findRequiredView(source, R.id.zy_mall_query, "method 'onClick'");
        actionView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Click-only view forwarding to the shared handler.
        view = Utils.findRequiredView(source, R.id.iv_calculator, "method 'onClick'");
        actionView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Click-only view. The fragment sees it only as the argument passed to onClick.
        view = Utils.findRequiredView(source, R.id.iv_query_monthly, "method 'onClick'");
        actionView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The certification image is click-only here, while the certification text bound above is
        // a display field; they are separate ids.
        view = Utils.findRequiredView(source, R.id.iv_certification, "method 'onClick'");
        actionView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Paired with the mileage_exchange_ticket container bound earlier. Both have listeners, so
        // onClick receives either view depending on which was tapped.
        view = Utils.findRequiredView(source, R.id.mileage_exchange_ticket_image, "method 'onClick'");
        actionView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Distinct from both zy_mall and tv_zy_mall_view_all, so this is a third click target for
        // that section.
        view = Utils.findRequiredView(source, R.id.tv_zy_mall, "method 'onClick'");
        actionView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The three mileage_consumption ids are click-only. They are kept in actionView8 to
        // actionView10, in the order of these lookups.
        view = Utils.findRequiredView(source, R.id.mileage_consumption_one, "method 'onClick'");
        actionView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.mileage_consumption_two, "method 'onClick'");
        actionView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Last binding. If every lookup above succeeded, all 48 fragment fields and 27 listeners
        // are in place when the constructor returns.
        view = Utils.findRequiredView(source, R.id.mileage_consumption_three, "method 'onClick'");
        actionView10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Overrides of this method must call it through super, because the listeners and references it
     * clears are private to this class.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared, so the method can keep
        // working with it after this.target becomes null.
        FhzyFragment target = this.target;
        // A second call finds the field already null and throws, so callers must unbind at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, the binder is already
        // marked as unbound.
        this.target = null;

        // Sets each of the 48 fragment fields this class assigned back to null, so the fragment
        // stops referring to views of the discarded layout. Any fragment code that reads these
        // fields after unbinding will see null.
        target.tvTitle = null;
        target.tvToLogin = null;
        target.llNoLogin = null;
        target.ivMemberCardBg = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.tvAccountManager = null;
        target.tvZyCard = null;
        target.tvUsableMileage = null;
        target.tvMemberLevel = null;
        target.tvMemberCard = null;
        target.tvMatureMileage = null;
        target.tvMemberEquityAll = null;
        target.rlMemberEquityTitle = null;
        target.rvMemberEquity = null;
        target.llLoggedIn = null;
        target.llLoggedInMemberEquity = null;
        target.mileageExchangeTicket = null;
        target.zyMall = null;
        target.equityMerchant = null;
        target.llMileageBanner = null;
        target.bannerMileage = null;
        target.tvClubViewAll = null;
        target.llBenefits = null;
        target.rvExclusive = null;
        target.clEquityMerchant = null;
        target.clAppreciationService = null;
        target.tvZyMallViewAll = null;
        target.rlZyMall = null;
        target.rvZyMall = null;
        target.tvMonthlyViewPast = null;
        target.rvMonthly = null;
        target.nestedScrollView = null;
        target.ivVipMemberHandbook = null;
        target.ivMemberHandbook = null;
        target.ivBabyHandbook = null;
        target.mileageView = null;
        target.ivMileageView1 = null;
        target.ivMileageView2 = null;
        target.rlElectronicMonthly = null;
        target.tvMileageExchangeTicketDesc = null;
        target.tvZyMallDesc = null;
        target.tvEquityMerchantDesc = null;
        target.tvMileageQueryDesc = null;
        target.tvCalculatorDesc = null;
        target.tvCertification = null;
        target.llMileageConsumption1 = null;
        target.clMileageConsumption2 = null;

        // Each stored view has its listener removed, which drops the anonymous listener and its
        // captured target. The binder's own reference is then nulled, so the view is no longer
        // held here either.
        tvToLoginView.setOnClickListener(null);
        tvToLoginView = null;
        tvAccountManagerView.setOnClickListener(null);
        tvAccountManagerView = null;
        tvZyCardView.setOnClickListener(null);
        tvZyCardView = null;
        tvUsableMileageView.setOnClickListener(null);
        tvUsableMileageView = null;
        tvMatureMileageView.setOnClickListener(null);
        tvMatureMileageView = null;
        tvMemberEquityAllView.setOnClickListener(null);
        tvMemberEquityAllView = null;
        // The same clear-then-forget pair repeats for each of the seventeen field-and-click views,
        // in the order they were bound.
        mileageExchangeTicketView.setOnClickListener(null);
        mileageExchangeTicketView = null;
        zyMallView.setOnClickListener(null);
        zyMallView = null;
        equityMerchantView.setOnClickListener(null);
        equityMerchantView = null;
        tvClubViewAllView.setOnClickListener(null);
        tvClubViewAllView = null;
        clEquityMerchantView.setOnClickListener(null);
        clEquityMerchantView = null;
        clAppreciationServiceView.setOnClickListener(null);
        clAppreciationServiceView = null;
        tvZyMallViewAllView.setOnClickListener(null);
        tvZyMallViewAllView = null;
        tvMonthlyViewPastView.setOnClickListener(null);
        tvMonthlyViewPastView = null;
        // The last three field-and-click views are the image views bound near the end of the
        // constructor.
        ivVipMemberHandbookView.setOnClickListener(null);
        ivVipMemberHandbookView = null;
        ivMemberHandbookView.setOnClickListener(null);
        ivMemberHandbookView = null;
        ivBabyHandbookView.setOnClickListener(null);
        ivBabyHandbookView = null;
        // These ten views are reachable only through the binding, so this is the one place their
        // listeners can be removed.
        actionView1.setOnClickListener(null);
        // After each listener is removed, the reference is dropped. When this method returns, the
        // binder holds no views and no target.
        actionView1 = null;
        actionView2.setOnClickListener(null);
        actionView2 = null;
        actionView3.setOnClickListener(null);
        actionView3 = null;
        actionView4.setOnClickListener(null);
        actionView4 = null;
        actionView5.setOnClickListener(null);
        actionView5 = null;
        actionView6.setOnClickListener(null);
        actionView6 = null;
        actionView7.setOnClickListener(null);
        actionView7 = null;
        actionView8.setOnClickListener(null);
        actionView8 = null;
        actionView9.setOnClickListener(null);
        actionView9 = null;
        // Final pair. No further cleanup follows, so any new click-only view added to the
        // constructor needs its own pair here.
        actionView10.setOnClickListener(null);
        actionView10 = null;
    }
}
