/*
 * Connects a ChangeDateBookActivity to its inflated layout. The constructor finds each required
 * child view by id inside source and assigns it to the activity field of the same name. Three of
 * those views (the submit text, the order-details view and the right toolbar icon) are wired to
 * the activity's single onViewClick handler. Those three are also kept here, because their click
 * listeners must be removed later. unbind runs once after construction to null every field it set
 * and detach the listeners, and a second call throws.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.view.ChangeDateBookCompletionLayout;
import com.zalnolia.talrarix.changedate.view.PassengerLayout;
import com.zalnolia.talrarix.common.widget.changedate.ChangeDateCouponView;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.ChangeItineraryButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;

public class ChangeDateBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ChangeDateBookActivity target;
    /**
     * Kept only so unbind can remove the click listener set on it; the same view is also stored,
     * cast to TextView, in the activity.
     */
    private View viewSeatChoseBookSubmit;
    private View viewOrderDetails;
    private View viewToolbarRight;

    /**
     * Must run on the UI thread. Each lookup throws an exception naming the quoted field if the id
     * is absent from source, and the typed variant also throws if the view is of another class. A
     * layout that drops or retypes one of these ids therefore breaks construction instead of
     * leaving a null field.
     */
    @UiThread
    public ChangeDateBookActivity_ViewBinding(ChangeDateBookActivity target, View source) {
        this.target = target;
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction,
                "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        target.recycler_view_old_ticket = Utils.findRequiredViewAsType(source, R.id.recycler_view_old_ticket,
                "field 'recycler_view_old_ticket'", RecyclerView.class);
        target.recycler_view_new_ticket = Utils.findRequiredViewAsType(source, R.id.recycler_view_new_ticket,
                "field 'recycler_view_new_ticket'", RecyclerView.class);
        // Looked up as a plain View first so the one reference can be cast into the activity field
        // and also receive the listener; the description also names onViewClick for the error
        // message.
        viewSeatChoseBookSubmit = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit,
                "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(viewSeatChoseBookSubmit, R.id.tv_seat_chose_book_submit,
                "field 'tv_seat_chose_book_submit'", TextView.class);
        // The debouncing listener drops further clicks until its posted reset runs on the main
        // thread. It then forwards the view to onViewClick between the instrumentation enter and
        // exit calls. All three clickable views share that handler, so it must tell them apart by
        // the view passed in.
        viewSeatChoseBookSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onViewClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.contact_layout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contact_layout'",
                ContactAddLayout.class);
        target.passenger_layout = Utils.findRequiredViewAsType(source, R.id.passenger_layout,
                "field 'passenger_layout'", PassengerLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'",
                TextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'",
                TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'",
                ImageView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'",
                NestedScrollView.class);
        // Stored without a cast, so the activity field for it is a plain View.
        viewOrderDetails = Utils.findRequiredView(source, R.id.tv_order_details,
                "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = viewOrderDetails;
        viewOrderDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onViewClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'",
                TextView.class);
        target.itinerary_change_date = Utils.findRequiredViewAsType(source, R.id.itinerary_change_date,
                "field 'itinerary_change_date'", ChangeItineraryButton.class);
        // Bound as a plain View with no click handler, so unbind only has to null the field.
        target.tv_seat_chose_free = Utils.findRequiredView(source, R.id.tv_seat_chose_free,
                "field 'tv_seat_chose_free'");
        viewToolbarRight = Utils.findRequiredView(source, R.id.iv_toolbar_right,
                "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(viewToolbarRight, R.id.iv_toolbar_right,
                "field 'iv_toolbar_right'", ImageView.class);
        viewToolbarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onViewClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.coupon_change_date = Utils.findRequiredViewAsType(source, R.id.coupon_change_date,
                "field 'coupon_change_date'", ChangeDateCouponView.class);
        target.completion_layout = Utils.findRequiredViewAsType(source, R.id.completion_layout,
                "field 'completion_layout'", ChangeDateBookCompletionLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateBookActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the reference first means this object no longer holds the activity once
            // unbinding starts.
            this.target = null;
            target.cb_agree_instruction = null;
            target.recycler_view_old_ticket = null;
            target.recycler_view_new_ticket = null;
            target.tv_seat_chose_book_submit = null;
            target.contact_layout = null;
            target.passenger_layout = null;
            target.tv_price = null;
            target.tv_toolbar_title = null;
            target.toolbar = null;
            target.iv_toolbar_back = null;
            target.scroll_view = null;
            target.tv_order_details = null;
            target.tv_tag = null;
            target.itinerary_change_date = null;
            target.tv_seat_chose_free = null;
            target.iv_toolbar_right = null;
            target.coupon_change_date = null;
            target.completion_layout = null;
            // Listeners are removed before the references are dropped, because each anonymous
            // listener captures target and would otherwise keep the activity reachable from the
            // views.
            this.viewSeatChoseBookSubmit.setOnClickListener(null);
            this.viewSeatChoseBookSubmit = null;
            this.viewOrderDetails.setOnClickListener(null);
            this.viewOrderDetails = null;
            this.viewToolbarRight.setOnClickListener(null);
            this.viewToolbarRight = null;
        }
    }
}
