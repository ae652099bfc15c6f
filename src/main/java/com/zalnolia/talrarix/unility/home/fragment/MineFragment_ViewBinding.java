/*
 * Wires the views of a MineFragment layout to the fragment's fields and routes their clicks to the
 * fragment's single onClick method. The constructor looks up each required view in the given root,
 * checks it against the field's declared type, and attaches a debouncing listener to each
 * clickable view that calls fragment.onClick(v) between instrumentation enter and exit calls. Each
 * clickable view is also kept in a field of this object, so unbind can later null the fragment's
 * fields and detach every listener it attached. The constructor must run once against an inflated
 * root, and unbind at most once after that.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;

/**
 * One instance serves one fragment and one inflated view tree. It holds the fragment until unbind
 * and holds the listener-bearing views until their listeners are removed.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as its only check of whether the
     * binding is still active.
     */
    private MineFragment fragment;
    /**
     * Each of these views received a listener in the constructor. Keeping the reference lets
     * unbind call setOnClickListener(null) on it without a second lookup.
     */
    private View sign;
    private View left;
    private View header;
    private View clickLogin;
    private View personCenter;
    private View wallet;
    private View walletTitle;
    private View eCard;
    private View welneDor;
    private View lowPrice;
    private View ticketOrder;
    private View serviceOrder;
    private View mallOrders;
    private View allOrders;
    private View invoice;
    private View guide;
    private View commonProblems;
    private View functionFeedback;
    // Views bound only for their click handler, without a field in the fragment
    private View firstClickArea;
    private View secondClickArea;
    private View thirdClickArea;
    private View fourthClickArea;
    private View fifthClickArea;

    /**
     * Must be called on the main thread after source has been inflated. Every lookup is required:
     * if an id is absent, findRequiredView throws an IllegalStateException whose message includes
     * the quoted description. A type mismatch in castView or findRequiredViewAsType throws
     * likewise, so a layout change that drops or retypes one of these views fails at bind time
     * rather than on first use.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment fragment, View source) {
        this.fragment = fragment;
        // Display-only fields are assigned straight into the fragment and get no listener and no
        // field here, so unbind only has to null them.
        fragment.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
        fragment.tvServiceOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_order_number, "field 'tvServiceOrderNumber'", TextView.class);
        // findRequiredView without a type returns a plain View, which is why view_mine_bg is
        // filled without a cast.
        fragment.view_mine_bg = Utils.findRequiredView(source, R.id.view_mine_bg, "field 'view_mine_bg'");
        fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", AirNestedScrollView.class);
        // The description names both the field and the method because this one view serves both.
        // It appears only in the exception message if the id is missing.
        View sign = Utils.findRequiredView(source, R.id.tv_right, "field 'tvSign' and method 'onClick'");
        // castView re-checks the view already found against TextView using the narrower
        // description, so a wrong type is reported as a field problem.
        fragment.tvSign = Utils.castView(sign, R.id.tv_right, "field 'tvSign'", TextView.class);
        // Kept so that unbind can detach the listener set below.
        this.sign = sign;
        // DebouncingOnClickListener calls doClick only while its debounce flag is set. It clears
        // the flag on a click and posts a reset to the main thread, and the flag is shared by all
        // its instances, so a second tap on any of these views before that reset is dropped.
        sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the delegated click so the instrumentation
                // library records it. Exit sits after onClick, so if onClick throws, exit is not
                // reached.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every clickable view in this class forwards to the same fragment.onClick(v), so
                // that method has to tell the views apart from v itself, for example by its id.
                // The fragment used here is the constructor's final parameter, captured by each
                // anonymous listener.
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View left = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        fragment.tvLeft = Utils.castView(left, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.left = left;
        left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ivHeader is checked against ShapeImageView, so the view with this id must be that class
        // or a subclass of it, or castView throws.
        View header = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
        fragment.ivHeader = Utils.castView(header, R.id.iv_header, "field 'ivHeader'", ShapeImageView.class);
        this.header = header;
        header.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ivPendant gets no listener, unlike the header it is bound next to.
        fragment.ivPendant = Utils.findRequiredViewAsType(source, R.id.iv_pendant, "field 'ivPendant'", ImageView.class);
        View clickLogin = Utils.findRequiredView(source, R.id.tv_click_login, "field 'tvClickLogin' and method 'onClick'");
        fragment.tvClickLogin = Utils.castView(clickLogin, R.id.tv_click_login, "field 'tvClickLogin'", TextView.class);
        this.clickLogin = clickLogin;
        clickLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tvUserName and tvCardNo are display-only; nothing here touches them again until unbind
        // nulls them.
        fragment.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        fragment.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
        // clPersonCenter is checked against LinearLayout, so the layout must declare a
        // LinearLayout or a subclass at this id.
        View personCenter = Utils.findRequiredView(source, R.id.cl_person_center, "field 'clPersonCenter' and method 'onClick'");
        fragment.clPersonCenter = Utils.castView(personCenter, R.id.cl_person_center, "field 'clPersonCenter'", LinearLayout.class);
        this.personCenter = personCenter;
        personCenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tvPersonRight is checked against ImageView rather than TextView, and it gets no
        // listener.
        fragment.tvPersonRight = Utils.findRequiredViewAsType(source, R.id.tv_person_right, "field 'tvPersonRight'", ImageView.class);
        // tvWallet and tvWalletTitle each get their own listener, and both forward to the same
        // onClick, so the fragment decides whether they act alike.
        View wallet = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onClick'");
        fragment.tvWallet = Utils.castView(wallet, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        this.wallet = wallet;
        wallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View walletTitle = Utils.findRequiredView(source, R.id.tv_wallet_title, "field 'tvWalletTitle' and method 'onClick'");
        fragment.tvWalletTitle = Utils.castView(walletTitle, R.id.tv_wallet_title, "field 'tvWalletTitle'", TextView.class);
        this.walletTitle = walletTitle;
        walletTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        fragment.tvECard = Utils.findRequiredViewAsType(source, R.id.tv_e_card, "field 'tvECard'", TextView.class);
        // llECard is the clickable container, while tvECard above is bound only for display.
        View eCard = Utils.findRequiredView(source, R.id.ll_ecard, "field 'llECard' and method 'onClick'");
        fragment.llECard = Utils.castView(eCard, R.id.ll_ecard, "field 'llECard'", LinearLayout.class);
        this.eCard = eCard;
        eCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The field llWelneDor is bound from R.id.ll_equity_card, so the id onClick receives for
        // this view is ll_equity_card, not one matching the field name.
        View welneDor = Utils.findRequiredView(source, R.id.ll_equity_card, "field 'llWelneDor' and method 'onClick'");
        fragment.llWelneDor = Utils.castView(welneDor, R.id.ll_equity_card, "field 'llWelneDor'", LinearLayout.class);
        this.welneDor = welneDor;
        welneDor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The next eleven lookups bind display-only text views. Each one throws at bind time if
        // its view is missing from the layout.
        fragment.tvWelneDor = Utils.findRequiredViewAsType(source, R.id.tv_equity_card, "field 'tvWelneDor'", TextView.class);
        fragment.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
        fragment.tvGoldCoins = Utils.findRequiredViewAsType(source, R.id.tv_gold_coins, "field 'tvGoldCoins'", TextView.class);
        fragment.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        fragment.tvSem = Utils.findRequiredViewAsType(source, R.id.tv_sem, "field 'tvSem'", TextView.class);
        fragment.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        // The id is written as tv_KV with mixed case, and the lookup uses it exactly as written.
        fragment.tvKv = Utils.findRequiredViewAsType(source, R.id.tv_KV, "field 'tvKv'", TextView.class);
        fragment.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
        fragment.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_officer, "field 'tvOfficer'", TextView.class);
        fragment.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        fragment.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        // tlLowPrice and the other tl fields are checked against TitleContentLayout, and the whole
        // widget is the click target.
        View lowPrice = Utils.findRequiredView(source, R.id.tl_low_price, "field 'tlLowPrice' and method 'onClick'");
        fragment.tlLowPrice = Utils.castView(lowPrice, R.id.tl_low_price, "field 'tlLowPrice'", TitleContentLayout.class);
        this.lowPrice = lowPrice;
        lowPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The four order entries each get a listener. Three are checked as LinearLayout and
        // llAllOrders as RelativeLayout, and castView enforces those exact types.
        View ticketOrder = Utils.findRequiredView(source, R.id.ll_ticket_order, "field 'llTicketOrder' and method 'onClick'");
        fragment.llTicketOrder = Utils.castView(ticketOrder, R.id.ll_ticket_order, "field 'llTicketOrder'", LinearLayout.class);
        this.ticketOrder = ticketOrder;
        ticketOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View serviceOrder = Utils.findRequiredView(source, R.id.ll_service_order, "field 'llServiceOrder' and method 'onClick'");
        fragment.llServiceOrder = Utils.castView(serviceOrder, R.id.ll_service_order, "field 'llServiceOrder'", LinearLayout.class);
        this.serviceOrder = serviceOrder;
        serviceOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View mallOrders = Utils.findRequiredView(source, R.id.ll_mall_orders, "field 'llMallOrders' and method 'onClick'");
        fragment.llMallOrders = Utils.castView(mallOrders, R.id.ll_mall_orders, "field 'llMallOrders'", LinearLayout.class);
        this.mallOrders = mallOrders;
        mallOrders.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View allOrders = Utils.findRequiredView(source, R.id.ll_all_orders, "field 'llAllOrders' and method 'onClick'");
        fragment.llAllOrders = Utils.castView(allOrders, R.id.ll_all_orders, "field 'llAllOrders'", RelativeLayout.class);
        this.allOrders = allOrders;
        allOrders.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tlInvoice, tlGuide, tlCommonProblems and tlFunctionFeedback form the last run of named
        // click targets, and each is stored in a field here for unbind.
        View invoice = Utils.findRequiredView(source, R.id.tl_invoice, "field 'tlInvoice' and method 'onClick'");
        fragment.tlInvoice = Utils.castView(invoice, R.id.tl_invoice, "field 'tlInvoice'", TitleContentLayout.class);
        this.invoice = invoice;
        invoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View guide = Utils.findRequiredView(source, R.id.tl_guide, "field 'tlGuide' and method 'onClick'");
        fragment.tlGuide = Utils.castView(guide, R.id.tl_guide, "field 'tlGuide'", TitleContentLayout.class);
        this.guide = guide;
        guide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View commonProblems = Utils.findRequiredView(source, R.id.tl_common_problems, "field 'tlCommonProblems' and method 'onClick'");
        fragment.tlCommonProblems = Utils.castView(commonProblems, R.id.tl_common_problems, "field 'tlCommonProblems'", TitleContentLayout.class);
        this.commonProblems = commonProblems;
        commonProblems.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View functionFeedback = Utils.findRequiredView(source, R.id.tl_function_feedback, "field 'tlFunctionFeedback' and method 'onClick'");
        fragment.tlFunctionFeedback = Utils.castView(functionFeedback, R.id.tl_function_feedback, "field 'tlFunctionFeedback'", TitleContentLayout.class);
        this.functionFeedback = functionFeedback;
        functionFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The refresh layout and toolbar views are bound for the fragment's own use. None gets a
        // listener here, so unbind only nulls them.
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // iv_toolbar_back is fetched untyped, so the fragment field holds a plain View, and no
        // click listener is attached to it here.
        fragment.iv_toolbar_back = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'");
        fragment.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        fragment.toolbar_container = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbar_container'", RelativeLayout.class);
        // Unlike the lookups above, these pass a literal number as the id instead of an R.id
        // constant, so they do not follow changes to the layout's ids and can throw at bind time.
        // Their description names only the method, because no fragment field receives them.
        View firstClickArea = Utils.findRequiredView(source, 2131363873, "method 'onClick'");
        this.firstClickArea = firstClickArea;
        firstClickArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same pattern as the first click area: a required lookup by literal id, stored for
        // unbind, with clicks forwarded to onClick.
        View secondClickArea = Utils.findRequiredView(source, 2131363909, "method 'onClick'");
        this.secondClickArea = secondClickArea;
        secondClickArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View thirdClickArea = Utils.findRequiredView(source, 2131363941, "method 'onClick'");
        this.thirdClickArea = thirdClickArea;
        thirdClickArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // onClick receives this view with v.getId() equal to the literal passed here, so any check
        // for it in the fragment must use the same number.
        View fourthClickArea = Utils.findRequiredView(source, 2131364955, "method 'onClick'");
        this.fourthClickArea = fourthClickArea;
        fourthClickArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View fifthClickArea = Utils.findRequiredView(source, 2131365057, "method 'onClick'");
        this.fifthClickArea = fifthClickArea;
        fifthClickArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fragment.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the fragment into a local first because the field is nulled before the fragment's
        // own fields are cleared below.
        MineFragment fragment = this.fragment;
        // A second unbind finds the field already null and throws, so callers must unbind exactly
        // once per binding.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first is what arms the double-unbind check above, even if a later line
        // throws.
        this.fragment = null;
        // Every view field set in the constructor is reset to null so the fragment stops
        // referencing the old view tree. Fragment code that reads these fields after unbind gets
        // null.
        fragment.tvTicketNumber = null;
        fragment.tvServiceOrderNumber = null;
        fragment.view_mine_bg = null;
        fragment.nestedScrollView = null;
        fragment.tvSign = null;
        fragment.tvLeft = null;
        fragment.ivHeader = null;
        fragment.ivPendant = null;
        fragment.tvClickLogin = null;
        fragment.tvUserName = null;
        fragment.tvCardNo = null;
        fragment.clPersonCenter = null;
        fragment.tvPersonRight = null;
        fragment.tvWallet = null;
        fragment.tvWalletTitle = null;
        fragment.tvECard = null;
        fragment.llECard = null;
        fragment.llWelneDor = null;
        fragment.tvWelneDor = null;
        fragment.tvCoupons = null;
        fragment.tvGoldCoins = null;
        fragment.tvMileage = null;
        fragment.tvSem = null;
        fragment.tvAgree = null;
        fragment.tvKv = null;
        fragment.tvStudent = null;
        fragment.tvOfficer = null;
        fragment.tvCardName = null;
        fragment.tvCertification = null;
        fragment.tlLowPrice = null;
        fragment.llTicketOrder = null;
        fragment.llServiceOrder = null;
        fragment.llMallOrders = null;
        fragment.llAllOrders = null;
        fragment.tlInvoice = null;
        fragment.tlGuide = null;
        fragment.tlCommonProblems = null;
        fragment.tlFunctionFeedback = null;
        fragment.refreshLayout = null;
        fragment.toolbar = null;
        fragment.iv_toolbar_back = null;
        fragment.tv_toolbar_title = null;
        fragment.toolbar_container = null;

        // Each anonymous listener captured the fragment, so removing it from its view drops that
        // reference. These lines use the binding's own fields, since the constructor's locals no
        // longer exist.
        sign.setOnClickListener(null);
        sign = null;
        left.setOnClickListener(null);
        left = null;
        header.setOnClickListener(null);
        header = null;
        clickLogin.setOnClickListener(null);
        clickLogin = null;
        personCenter.setOnClickListener(null);
        personCenter = null;
        wallet.setOnClickListener(null);
        wallet = null;
        walletTitle.setOnClickListener(null);
        walletTitle = null;
        eCard.setOnClickListener(null);
        eCard = null;
        welneDor.setOnClickListener(null);
        welneDor = null;
        lowPrice.setOnClickListener(null);
        lowPrice = null;
        ticketOrder.setOnClickListener(null);
        ticketOrder = null;
        serviceOrder.setOnClickListener(null);
        serviceOrder = null;
        mallOrders.setOnClickListener(null);
        mallOrders = null;
        allOrders.setOnClickListener(null);
        allOrders = null;
        invoice.setOnClickListener(null);
        invoice = null;
        guide.setOnClickListener(null);
        guide = null;
        commonProblems.setOnClickListener(null);
        commonProblems = null;
        functionFeedback.setOnClickListener(null);
        functionFeedback = null;

        // The five views found by literal id are detached the same way. They were never stored in
        // the fragment, so this is their only cleanup.
        firstClickArea.setOnClickListener(null);
        firstClickArea = null;
        secondClickArea.setOnClickListener(null);
        secondClickArea = null;
        thirdClickArea.setOnClickListener(null);
        thirdClickArea = null;
        fourthClickArea.setOnClickListener(null);
        fourthClickArea = null;
        fifthClickArea.setOnClickListener(null);
        fifthClickArea = null;
    }
}
