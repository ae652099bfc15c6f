/*
 * Binds the views of the ticket order details screen to fields of a TicketOrderDetailsActivity and
 * routes clicks on sixteen of them to that activity's single onClick(View). The constructor
 * searches the given view tree once and assigns each field. For each clickable view it keeps its
 * own reference in a private field and installs a debouncing listener that calls target.onClick
 * between two instrumentation calls. unbind() may run once after construction: it clears the
 * activity's fields, detaches every listener through the saved references, and drops the target so
 * a second call throws.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TicketOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and cleared by unbind(), which treats a
     * null value as a repeated unbind.
     */
    private TicketOrderDetailsActivity target;
    /**
     * Each of these sixteen fields holds a view that received a click listener, kept only so
     * unbind() can remove that listener; tvPremiumAddView is the only one whose view is not also
     * stored on the activity.
     */
    private View llServiceConditionsView;
    private View clChangeOrderView;
    private View clRefundDetailsView;
    private View llSendEmailView;
    private View btnPremiumAddLookView;
    private View btnCancelOrderView;
    private View btnToPayView;
    private View btnCancelAlternateOrderView;
    private View btnChangeView;
    private View btnRefundTicketView;
    private View btnMailingItineraryView;
    private View btnGoCheckInView;
    private View tvGroupRulesView;
    private View tvPrepaidRulesView;
    private View btnPrepaidOrderView;
    private View tvPremiumAddView;

    /**
     * Must run on the main thread, since it reads the view tree and sets listeners. Every lookup
     * is required, so a layout missing one of these ids, or holding a view of another type, makes
     * construction fail at that lookup, with the fields before it already assigned.
     */
    @UiThread
    public TicketOrderDetailsActivity_ViewBinding(final TicketOrderDetailsActivity target, View source) {
        this.target = target;

        // The quoted text names the field only for the error raised when the id is absent or the
        // view is not an OrderStatusLayout.
        target.orderStatusLayout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'orderStatusLayout'", OrderStatusLayout.class);
        // Found as a plain View first, because the same instance is cast for the activity field
        // and also kept as llServiceConditionsView for unbind(); the description names both uses
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.ticket_rules, "field 'llServiceConditions' and method 'onClick'");
        target.llServiceConditions = Utils.castView(view, R.id.ticket_rules, "field 'llServiceConditions'", TitleContentLayout.class);
        llServiceConditionsView = view;
        // The debouncing base drops a click that arrives before it has re-enabled itself on the
        // main thread, so a fast double tap reaches onClick once. The anonymous listener captures
        // target, which is why unbind() must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so the click is measured around
                // target.onClick; every listener below repeats this shape.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All clickable views share one handler, and the activity tells them apart by
                // v.getId().
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // No listener is attached to these lookups, so clicks on these views are not routed to
        // onClick by this binder.
        target.ticketView = Utils.findRequiredViewAsType(source, R.id.ticket_view, "field 'ticketView'", RecyclerView.class);
        target.passengerView = Utils.findRequiredViewAsType(source, R.id.passenger_view, "field 'passengerView'", RecyclerView.class);
        target.clBaggagePrompt = Utils.findRequiredViewAsType(source, R.id.cl_baggage_prompt, "field 'clBaggagePrompt'", TitleContentLayout.class);
        target.handledServiceView = Utils.findRequiredViewAsType(source, R.id.handledService_view, "field 'handledServiceView'", RecyclerView.class);
        target.llHandledService = Utils.findRequiredViewAsType(source, R.id.ll_handledService, "field 'llHandledService'", LinearLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactShowLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
        target.clOrderPrompt = Utils.findRequiredViewAsType(source, R.id.cl_order_prompt, "field 'clOrderPrompt'", TitleContentLayout.class);
        // Same pattern as the service-conditions view: look up, cast into the activity field, keep
        // the view for unbind(), attach a forwarding listener.
        View view1 = Utils.findRequiredView(source, R.id.cl_change_order, "field 'clChangeOrder' and method 'onClick'");
        target.clChangeOrder = Utils.castView(view1, R.id.cl_change_order, "field 'clChangeOrder'", TitleContentLayout.class);
        clChangeOrderView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.cl_refund_details, "field 'clRefundDetails' and method 'onClick'");
        target.clRefundDetails = Utils.castView(view2, R.id.cl_refund_details, "field 'clRefundDetails'", TitleContentLayout.class);
        clRefundDetailsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.ll_send_email, "field 'llSendEmail' and method 'onClick'");
        target.llSendEmail = Utils.castView(view3, R.id.ll_send_email, "field 'llSendEmail'", LinearLayout.class);
        llSendEmailView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The service lists and their containers are bound as fields only.
        target.llServiceBook = Utils.findRequiredViewAsType(source, R.id.ll_serviceBook, "field 'llServiceBook'", LinearLayout.class);
        target.serviceBookView = Utils.findRequiredViewAsType(source, R.id.serviceBook_view, "field 'serviceBookView'", RecyclerView.class);
        target.rcTravelService = Utils.findRequiredViewAsType(source, R.id.rcTravelService, "field 'rcTravelService'", RecyclerView.class);
        target.llTravelService = Utils.findRequiredViewAsType(source, R.id.ll_TravelService, "field 'llTravelService'", LinearLayout.class);
        // These text views get no listener; they are bound as fields only.
        target.tvHandledAdditionalService=Utils.findRequiredViewAsType(source, R.id.tvHandledAdditionalService, "field 'tvHandledAdditionalService'", TextView.class);
        target.tvGive=Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
        target.tvPremiumAddDesc=Utils.findRequiredViewAsType(source, R.id.tv_premiumAddDesc, "field 'tvPremiumAddDesc'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.btn_premiumadd_look, "field 'btnPremiumAddLook' and method 'onClick'");
        target.btnPremiumAddLook = Utils.castView(view4, R.id.btn_premiumadd_look, "field 'btnPremiumAddLook'", AirButton.class);
        btnPremiumAddLookView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Containers bound as fields only, with no click handling here.
        target.clPremiumAdd=Utils.findRequiredViewAsType(source, R.id.cl_PremiumAdd, "field 'clPremiumAdd'", ConstraintLayout.class);
        //拼团
        target.cl_group = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'cl_group'", ConstraintLayout.class);

        View view5 = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        target.btnCancelOrder = Utils.castView(view5, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        btnCancelOrderView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.btn_toPay, "field 'btnToPay' and method 'onClick'");
        target.btnToPay = Utils.castView(view6, R.id.btn_toPay, "field 'btnToPay'", AirButton.class);
        btnToPayView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.btn_cancel_alternate_order, "field 'btnCancelAlternateOrder' and method 'onClick'");
        target.btnCancelAlternateOrder = Utils.castView(view7, R.id.btn_cancel_alternate_order, "field 'btnCancelAlternateOrder'", AirButton.class);
        btnCancelAlternateOrderView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The two group buttons are bound without listeners, so unlike the buttons around them,
        // their clicks do not reach onClick through this binder.
        target.btnGiveUpGroup = Utils.findRequiredViewAsType(source, R.id.btn_giveUpGroup, "field 'btnGiveUpGroup'", AirButton.class);
        target.btnInvitationGroup = Utils.findRequiredViewAsType(source, R.id.btn_invitationGroup, "field 'btnInvitationGroup'", AirButton.class);

        View view8 = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
        target.btnChange = Utils.castView(view8, R.id.btn_change, "field 'btnChange'", AirButton.class);
        btnChangeView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view9 = Utils.findRequiredView(source, R.id.btn_refund_ticket, "field 'btnRefundTicket' and method 'onClick'");
        target.btnRefundTicket = Utils.castView(view9, R.id.btn_refund_ticket, "field 'btnRefundTicket'", AirButton.class);
        btnRefundTicketView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view10 = Utils.findRequiredView(source, R.id.btn_mailing_itinerary, "field 'btnMailingItinerary' and method 'onClick'");
        target.btnMailingItinerary = Utils.castView(view10, R.id.btn_mailing_itinerary, "field 'btnMailingItinerary'", AirButton.class);
        btnMailingItineraryView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view11 = Utils.findRequiredView(source, R.id.btn_go_checkin, "field 'btnGoCheckIn' and method 'onClick'");
        target.btnGoCheckIn = Utils.castView(view11, R.id.btn_go_checkin, "field 'btnGoCheckIn'", AirButton.class);
        btnGoCheckInView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //预付费
        target.clPrepaid = Utils.findRequiredViewAsType(source, R.id.cl_prepaid_title, "field 'clPrepaid'",
                ConstraintLayout.class);
        // The prepaid and group header texts are field-only; in this block only tv_group_rules
        // gets a listener.
        target.tvPrepaidTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_title, "field 'tvPrepaidTitle'",
                TextView.class);
        target.tv_group_title = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tv_group_title'",
                TextView.class);
        target.tv_grouptitle_small = Utils.findRequiredViewAsType(source, R.id.tv_grouptitle_small, "field 'tv_grouptitle_small'",
                TextView.class);
        // Unlike the other group text views around it, this one forwards clicks to onClick.
        View view12 = Utils.findRequiredView(source, R.id.tv_group_rules, "field 'tv_group_rules' and method 'onClick'");
        target.tv_group_rules = Utils.castView(view12, R.id.tv_group_rules, "field 'tv_group_rules'",
                        TextView.class);
       tvGroupRulesView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.tv_group_status = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tv_group_status'",
                TextView.class);
        target.tv_group_timedesc = Utils.findRequiredViewAsType(source, R.id.tv_group_timedesc, "field 'tv_group_timedesc'",
                TextView.class);
        target.tv_group_tipinfo = Utils.findRequiredViewAsType(source, R.id.tv_group_tipinfo, "field 'tv_group_tipinfo'",
                TextView.class);




        // tvPrepaidDesc is field-only, while tvPrepaidRules and btnPrepaidOrder below follow the
        // click pattern.
        target.tvPrepaidDesc = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_desc, "field 'tvPrepaidDesc'",
                TextView.class);
        View view13 = Utils.findRequiredView(source, R.id.tv_prepaid_rules, "field 'tvPrepaidRules' and method 'onClick'");
      target.tvPrepaidRules = Utils.castView(view13, R.id.tv_prepaid_rules, "field 'tvPrepaidRules'", TextView.class);



        tvPrepaidRulesView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view14 = Utils.findRequiredView(source, R.id.btn_prepaid_order, "field 'btnPrepaidOrder' and method 'onClick'");
        target.btnPrepaidOrder = Utils.castView(view14, R.id.btn_prepaid_order, "field 'btnPrepaidOrder'", AirButton.class);




        btnPrepaidOrderView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });



        // Reuses the local view from the first lookup. This view is bound only for its click, so
        // no activity field receives it and tvPremiumAddView is its only reference here; the
        // description names only the method to match.
        view = Utils.findRequiredView(source, R.id.tv_premiumAdd, "method 'onClick'");
        tvPremiumAddView= view;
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
     * A subclass overriding unbind must call this so all fields and listeners are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the clearing below still
        // reaches the activity.
        TicketOrderDetailsActivity target = this.target;
        // A second call finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so this binder stops referencing the activity whatever
        // happens below.
        this.target = null;

        // Dropping these references lets the views be collected with their layout even if the
        // activity object outlives it.
        target.orderStatusLayout = null;
        target.llServiceConditions = null;
        target.ticketView = null;
        target.passengerView = null;
        target.clBaggagePrompt = null;
        target.handledServiceView = null;
        target.llHandledService = null;
        target.contactLayout = null;
        target.timeLayout = null;
        target.clOrderPrompt = null;
        target.clChangeOrder = null;
        target.clRefundDetails = null;
        target.llSendEmail = null;
        target.llServiceBook = null;
        target.serviceBookView = null;
        target.rcTravelService = null;
        target.llTravelService = null;
        target.tvHandledAdditionalService=null;
        target.tvGive=null;
        target.tvPremiumAddDesc=null;
        target.btnPremiumAddLook = null;


        target.clPremiumAdd=null;
        //拼团
        target.cl_group=null;

        target.btnCancelOrder = null;

        target.btnToPay = null;
        target.btnCancelAlternateOrder = null;
        target.btnGiveUpGroup=null;
        target.btnInvitationGroup=null;
        target.btnChange = null;

        target.btnRefundTicket = null;
        target.btnMailingItinerary = null;

        target.btnGoCheckIn = null;

        target.clPrepaid = null;
        target.tvPrepaidTitle = null;
        target.tv_group_title=null;
        target.tv_grouptitle_small=null;
        target.tv_group_rules=null;
        target.tv_group_status=null;
        target.tv_group_timedesc=null;
        target.tv_group_tipinfo=null;

        target.tvPrepaidDesc = null;
        target.tvPrepaidRules = null;

        target.btnPrepaidOrder = null;

        // Each listener captures the activity, so leaving it on the view would keep the activity
        // reachable from the view; removing the listener and then nulling the saved reference
        // breaks both links.
        llServiceConditionsView.setOnClickListener(null);
        llServiceConditionsView = null;
        clChangeOrderView.setOnClickListener(null);
        clChangeOrderView = null;
        clRefundDetailsView.setOnClickListener(null);
        clRefundDetailsView = null;
        llSendEmailView.setOnClickListener(null);
        llSendEmailView = null;
        btnPremiumAddLookView.setOnClickListener(null);
        btnPremiumAddLookView = null;
        btnCancelOrderView.setOnClickListener(null);
        btnCancelOrderView = null;
        btnToPayView.setOnClickListener(null);
        btnToPayView = null;
        btnCancelAlternateOrderView.setOnClickListener(null);
        btnCancelAlternateOrderView = null;

        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
        btnRefundTicketView.setOnClickListener(null);
        btnRefundTicketView = null;
        btnMailingItineraryView.setOnClickListener(null);
        btnMailingItineraryView = null;
        btnGoCheckInView.setOnClickListener(null);
        btnGoCheckInView = null;
        //拼团
        tvGroupRulesView.setOnClickListener(null);
        tvGroupRulesView = null;

        tvPrepaidRulesView.setOnClickListener(null);
        tvPrepaidRulesView = null;
        btnPrepaidOrderView.setOnClickListener(null);
        btnPrepaidOrderView = null;
        // The click-only view is released like the others even though the activity never held it.
        tvPremiumAddView.setOnClickListener(null);
        tvPremiumAddView= null;

    }
}
