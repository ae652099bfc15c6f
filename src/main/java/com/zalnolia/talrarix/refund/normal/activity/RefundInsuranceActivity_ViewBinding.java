/*
 * Connects RefundInsuranceActivity's annotated fields to views in the given source and routes
 * clicks on the submit and order-details views to its onViewClick. The constructor does every
 * lookup at once; the Utils required-view calls fail if an id is absent or of the wrong type. It
 * keeps the two clickable views so unbind can later detach their listeners and null every field.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class RefundInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private RefundInsuranceActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewSubmit;
    private View viewOrderDetails;

    @UiThread
    public RefundInsuranceActivity_ViewBinding(final RefundInsuranceActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_view_refund_select_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_select_person, "field 'recycler_view_refund_select_person'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener guards against rapid repeated clicks on the same view reaching
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        viewOrderDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundInsuranceActivity target = this.target;
        if (target == null) {
            // A second unbind call throws rather than passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycler_view_refund_select_person = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_order_details = null;

        // The listeners are removed so the views no longer reference the activity after unbind.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewOrderDetails.setOnClickListener(null);
        viewOrderDetails = null;
    }
}
