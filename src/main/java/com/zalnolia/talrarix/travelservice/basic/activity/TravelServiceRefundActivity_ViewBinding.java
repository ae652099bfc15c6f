/*
 * Copies the seven views of the refund layout into TravelServiceRefundActivity's fields and clears
 * them on unbind. The constructor runs on the UI thread with the inflated root as source, and each
 * lookup is required and type-checked. No listeners are set here, so unbind only drops references.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;

public class TravelServiceRefundActivity_ViewBinding implements Unbinder {
    private TravelServiceRefundActivity target;

    @UiThread
    public TravelServiceRefundActivity_ViewBinding(TravelServiceRefundActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view is not the given
        // class; the quoted text names the field in that error.
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.refundBottomLayout = Utils.findRequiredViewAsType(source, R.id.refund_bottom_layout, "field 'refundBottomLayout'", AppBarLayout.class);
        target.refundBottomCl = Utils.findRequiredViewAsType(source, R.id.refund_bottom_cl, "field 'refundBottomCl'", ConstraintLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_order_details = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        target.tv_seat_chose_book_submit = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceRefundActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDetails = null;
        target.refundBottomLayout = null;
        target.refundBottomCl = null;
        target.tv_price = null;
        target.tv_tag = null;
        target.tv_order_details = null;
        target.tv_seat_chose_book_submit = null;
    }
}
